/*
 * Packs a VodStreamDao, a category id and that category's rows into a lambda that takes only a
 * continuation. Calling invoke runs the interface's default replaceCategory body with the three
 * values captured by the constructor.
 */
package unnamed;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Body of VodStreamDaoImpl.replaceCategory that Room runs inside withTransaction: the interface's default steps. */
public final class ReplaceCategoryTransaction implements Function1<Continuation<? super Unit>, Object> {
    private final VodStreamDao dao;
    private final String categoryId;
    private final List<VodStreamEntity> items;

    public ReplaceCategoryTransaction(VodStreamDao dao, String categoryId, List<VodStreamEntity> items) {
        this.dao = dao;
        this.categoryId = categoryId;
        this.items = items;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        // The continuation is passed through, so when the default body suspends, it resumes inside
        // the same transaction coroutine.
        return VodStreamDao.DefaultImpls.replaceCategory(dao, categoryId, items, continuation);
    }
}
