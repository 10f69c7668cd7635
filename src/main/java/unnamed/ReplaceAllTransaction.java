/*
 * Wraps one replaceAll call on a VodStreamDao as a suspend lambda that takes only a continuation.
 * The constructor captures the DAO and the rows, so invoke can forward all three arguments to the
 * interface's default body.
 */
package unnamed;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Body of VodStreamDaoImpl.replaceAll that Room runs inside withTransaction: the interface's default steps. */
public final class ReplaceAllTransaction implements Function1<Continuation<? super Unit>, Object> {
    private final VodStreamDao dao;

    private final List<VodStreamEntity> items;

    public ReplaceAllTransaction(VodStreamDao dao, List<VodStreamEntity> items) {
        this.dao = dao;

        this.items = items;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        // The result is passed back unchanged, so a suspension inside the default body suspends
        // the caller's transaction too.
        return VodStreamDao.DefaultImpls.replaceAll(dao, items, continuation);
    }
}
