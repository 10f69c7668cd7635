/*
 * Immutable list backed by the first size slots of an array; the internal-array hooks report that
 * range starting at index 0, and the list is never a partial view.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList<>(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(Object[] objArr, int i) {
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final E get(int i) {
        // The bounds check uses size, not the array's length, so slots past size are never read.
        ListUtils.checkElementIndex(i, this.size);
        Object o = this.array[i];
        // A null slot within range causes a NullPointerException instead of being returned.
        Objects.requireNonNull(o);
        return (E) o;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        Object[] objArr2 = this.array;
        int i2 = this.size;
        // Copies all size elements into objArr starting at index i and returns the next free
        // index; for example i=3 with size 4 returns 7.
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
