/*
 * Captures a DAO, a type string and a list, so that a later call with only a continuation runs
 * CategoryDao's default replaceByType on them.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ReplaceByTypeAction implements Function1 {
    public final CategoryDaoImpl dao;
    public final String type;
    public final List items;

    public ReplaceByTypeAction(CategoryDaoImpl dao, String type, List items) {
        this.dao = dao;
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // The argument must be a Continuation. It is passed through so the suspending
        // replaceByType can resume the caller, and whatever that call returns is returned
        // unchanged.
        return CategoryDao.DefaultImpls.replaceByType(this.dao, this.type, this.items, continuation);
    }
}
