/*
 * An ItemSource that is always empty and returns null for both items.
 */
package unnamed;

public final class EmptyProvider implements ItemSource {
    @Override
    public final PrimaryItem getFirst() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final SecondaryItem getSecond() {
        return null;
    }
}
