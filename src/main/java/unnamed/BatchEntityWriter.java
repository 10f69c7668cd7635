/*
 * Feeds every entity of a list to one shared statement, leaving the binding of values to
 * subclasses through writeEntity.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BatchEntityWriter<T> extends eu2 {
    public abstract void writeEntity(c33 statement, T entity);

    public BatchEntityWriter(li2 database) {
        super(database);
    }

    public final void writeAll(List<? extends T> entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        // The statement is taken once per list, not once per entity.
        c33 statement = ulov();
        try {
            for (T entity : entities) {
                writeEntity(statement, entity);
                statement.rvnn();
            }
        } finally {
            // Because this is in finally, the statement goes back to klgyny even when writeEntity
            // throws or the list is empty.
            klgyny(statement);
        }
    }
}
