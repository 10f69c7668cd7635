package unnamed;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface LiveStreamRepository {

    jx1 getPagingSource();

    kx1 getPagingSourceFor(String query);

    Flow<Integer> getCount();

    Flow<List<LiveStream>> observeByCategory(String category);

    Flow<List<LiveStream>> observeByIds(List<Integer> ids);

    /**
     * Methods taking ml are suspending calls in continuation form; the return value may be a
     * suspension marker instead of the result.
     */
    Object getByStreamId(int streamId, ml<? super LiveStream> continuation);

    Object getLastUpdated(ml<? super Long> continuation);

    Object refresh(ml<? super xe3> continuation);

    Object clearCache(ml<? super xe3> continuation);

    Object isFavorite(String id, ml<? super Boolean> continuation);

    Enum getSelectedCategory(ml continuation);

    MutableStateFlow getSelectedCategoryState();
}
