/*
 * A primitive iterator over an int array, from index 0 to the end, without boxing.
 */
package unnamed;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntArrayIterator extends IntIterator {
    public int index;
    public final int[] array;

    public IntArrayIterator(int[] array) {
        this.array = array;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // unnamed.IntIterator
    public final int nextInt() {
        try {
            int[] array = this.array;
            int current = this.index;
            this.index = current + 1;
            return array[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // The index was already advanced, so stepping back leaves it at the array length.
            // hasNext then stays false, and the overrun surfaces as the NoSuchElementException
            // that Iterator requires.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
