/*
 * Supplies the DELETE that drops rows whose syncGen is neither 0 nor the bound generation.
 */
package unnamed;

public final class DeleteStaleAdapter extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM series WHERE syncGen != 0 AND syncGen != ?";
    }

    public DeleteStaleAdapter(SqlDatabase database) {
        super(database);
    }
}
