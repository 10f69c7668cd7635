/*
 * Packs a SeriesDao, a category id and that category's rows into a lambda that takes only a
 * continuation. Calling invoke runs the interface's default replaceCategory body with exactly the
 * values given to the constructor.
 */
package unnamed;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Body of SeriesDaoImpl.replaceCategory that Room runs inside withTransaction: the interface's default steps. */
public final class ReplaceCategoryBlock implements Function1<Continuation<? super Unit>, Object> {
    private final SeriesDao dao;
    private final String categoryId;
    private final List<SeriesEntity> items;

    public ReplaceCategoryBlock(SeriesDao dao, String categoryId, List<SeriesEntity> items) {
        this.dao = dao;
        this.categoryId = categoryId;
        this.items = items;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        // The result is passed back unchanged, either Unit or the suspension marker, so the
        // transaction runner can resume this call later.
        return SeriesDao.DefaultImpls.replaceCategory(dao, categoryId, items, continuation);
    }
}
