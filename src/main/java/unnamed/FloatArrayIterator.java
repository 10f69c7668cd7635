/*
 * Iterates a float array from index zero and returns primitive floats, so nothing is boxed.
 */
package unnamed;

import kotlin.collections.FloatIterator;
import java.util.NoSuchElementException;

public final class FloatArrayIterator extends FloatIterator {
    public final float[] array;
    public int index;

    public FloatArrayIterator(float[] fArr) {
        this.array = fArr;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final float nextFloat() {
        try {
            float[] fArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return fArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so that index stays at the array length and hasNext keeps
            // returning false. The out-of-bounds error becomes the NoSuchElementException that the
            // iterator contract calls for.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
