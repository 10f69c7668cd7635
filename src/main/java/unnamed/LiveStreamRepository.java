package unnamed;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface LiveStreamRepository {

    /** The live categories. */
    Flow<List<Category>> pagingSource();

    Flow<List<LiveStream>> searchStreams(String query);

    Flow<Integer> getCount();

    Flow<List<LiveStream>> observeByCategory(String category);

    Flow<List<LiveStream>> observeByIds(List<Integer> ids);

    /**
     * Methods taking ml are suspending calls in continuation form; the return value may be a
     * suspension marker instead of the result.
     */
    Object getStream(int streamId, Continuation<? super LiveStream> continuation);

    /** The account expiry in ms (0: unlimited), null when it could not be read. */
    Object countAllStreams(Continuation<? super Long> continuation);

    /** Syncs the live categories. */
    Object refresh(Continuation<? super Unit> continuation);

    /** Syncs the categories and every channel. */
    Object clearCache(Continuation<? super Unit> continuation);

    /** Syncs the channels of one category; false when that failed. */
    Object isFavorite(String id, Continuation<? super Boolean> continuation);

    Object checkCredentials(Continuation<? super GateState> continuation);

    /** True while a full sync runs. */
    Flow<Boolean> isDownloading();
}
