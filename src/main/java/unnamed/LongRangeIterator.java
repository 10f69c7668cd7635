/*
 * Iterates a long progression from first toward last by step, yielding first, first+step, and so
 * on through the final element. last must be a value the progression reaches exactly, since
 * iteration ends only when next equals it.
 */
package unnamed;

import kotlin.collections.LongIterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIterator {
    public final long finalElement;
    public boolean hasNext;
    public long next;
    public final long step;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // Empty when first already lies past last in the direction of step, e.g. first 5, last 1,
        // step 2.
        if (step > 0L ? first > last : first < last) {
            z = false;
        }
        this.hasNext = z;
        this.next = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final long nextLong() {
        long j = this.next;
        // For 1..5 step 2, calls return 1, 3 and then 5; at 5 hasNext is cleared, and a further
        // call throws.
        if (j != this.finalElement) {
            this.next = this.step + j;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return j;
    }
}
