/*
 * A data range with a long offset and an int size.
 */
package unnamed;

public interface SizedRange extends DataRange {
    long getOffset();

    int getSize();
}
