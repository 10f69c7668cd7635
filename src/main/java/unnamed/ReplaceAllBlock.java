/*
 * Wraps one replaceAll call on a SeriesDao as a one-argument suspend lambda. The constructor
 * captures the DAO and the rows, and invoke passes them to the interface's default body together
 * with the continuation it receives.
 */
package unnamed;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Body of SeriesDaoImpl.replaceAll that Room runs inside withTransaction: the interface's default steps. */
public final class ReplaceAllBlock implements Function1<Continuation<? super Unit>, Object> {
    private final SeriesDao dao;

    private final List<SeriesEntity> items;

    public ReplaceAllBlock(SeriesDao dao, List<SeriesEntity> items) {
        this.dao = dao;

        this.items = items;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        // The result is the default body's own return value, which is either Unit or the coroutine
        // suspension marker.
        return SeriesDao.DefaultImpls.replaceAll(dao, items, continuation);
    }
}
