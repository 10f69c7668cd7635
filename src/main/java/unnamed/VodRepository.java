/*
 * Defines the data source for video-on-demand streams. Flow-returning queries cover all streams,
 * one category, chosen IDs and the total count, so callers observe results as they change.
 * Suspending calls take a continuation and return Object; they check the cache, refresh a
 * category, sync, load, and look up one stream or its info. Callers observe the flows for data and
 * drive fetching through the suspending methods.
 */
package unnamed;

import com.zallafen.iptv.core.model.VodInfo;
import com.zallafen.iptv.core.model.VodStream;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Repository for VOD data.
 */
public interface VodRepository {
    /**
     * Flow of all VOD streams.
     */
    Flow<List<VodStream>> getAllVodStreams();

    /**
     * Query VOD streams by category.
     */
    Flow<List<VodStream>> getStreamsByCategory(String categoryId);

    /**
     * Returns a CategoryFlow rather than a plain Flow of a list.
     */
    CategoryFlow getStreamSource();

    /**
     * Query specific VOD streams by their IDs.
     */
    Flow<List<VodStream>> getStreamsByIds(List<Integer> ids);

    /**
     * Takes a free-text query and returns a VodSearchFlow rather than a plain Flow.
     */
    VodSearchFlow getCategoryStream(String query);

    /**
     * Total VOD stream count as a Flow.
     */
    Flow<Integer> getCount();

    /**
     * Check if cache is valid.
     */
    Object isCacheValid(CoroutineContinuation<? super Boolean> continuation);

    /**
     * Load VOD streams for a specific category.
     */
    Object refreshCategory(String categoryId, CoroutineContinuation<? super Unit> continuation);

    /**
     * Get VOD info for a specific movie.
     */
    Object getVodInfo(int vodId, CoroutineContinuation<? super VodInfo> continuation);

    /**
     * Suspends until it finishes; the result is Unit, so callers learn only completion or failure.
     */
    Object sync(CoroutineContinuation<? super Unit> continuation);

    Object load(CoroutineContinuation<? super Unit> continuation);

    /**
     * Get a single VOD stream by ID.
     */
    Object getVodStream(int vodId, CoroutineContinuation<? super VodStream> continuation);

    /**
     * Not suspending, so it returns without waiting on a coroutine.
     */
    void clearCache();
}
