/*
 * Defines the data source for video-on-demand streams. Flow-returning queries cover all streams,
 * one category, chosen IDs and the total count, so callers observe results as they change.
 * Suspending calls take a continuation and return Object; they check the cache, refresh a
 * category, sync, load, and look up one stream or its info. Callers observe the flows for data and
 * drive fetching through the suspending methods.
 */
package unnamed;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.VodInfo;
import com.zallafen.iptv.core.model.VodStream;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Repository for VOD data.
 */
public interface VodRepository {
    /**
     * The newest VOD streams.
     */
    Flow<List<VodStream>> getLatest();

    /**
     * Query VOD streams by category.
     */
    Flow<List<VodStream>> getByCategory(String categoryId);

    /**
     * The VOD categories.
     */
    Flow<List<Category>> pagingSource();

    /**
     * Query specific VOD streams by their IDs.
     */
    Flow<List<VodStream>> getByIds(List<Integer> ids);

    /**
     * Streams whose name contains the free-text query.
     */
    Flow<List<VodStream>> search(String query);

    /**
     * Total VOD stream count as a Flow.
     */
    Flow<Integer> getCount();

    /**
     * Fetches the newest streams; false when the panel could not be read.
     */
    Object syncLatest(Continuation<? super Boolean> continuation);

    /**
     * Load VOD streams for a specific category.
     */
    Object refreshCategory(String categoryId, Continuation<? super Unit> continuation);

    /**
     * Get VOD info for a specific movie.
     */
    Object getVodInfo(int vodId, Continuation<? super VodInfo> continuation);

    /**
     * Suspends until it finishes; the result is Unit, so callers learn only completion or failure.
     */
    Object sync(Continuation<? super Unit> continuation);

    /**
     * Syncs the VOD categories.
     */
    Object refresh(Continuation<? super Unit> continuation);

    /**
     * Get a single VOD stream by ID.
     */
    Object fetchStream(int vodId, Continuation<? super VodStream> continuation);

    /**
     * Not suspending, so it returns without waiting on a coroutine.
     */
    void clearCache();
}
