/*
 * Supplies the statement that removes every row of the series table, taking no arguments.
 */
package unnamed;

public final class DeleteAllAdapter extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM series";
    }

    public DeleteAllAdapter(SqlDatabase database) {
        super(database);
    }
}
