/*
 * Adapts a java.util.Random, supplied by subclasses, to RandomBase.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends kotlin.random.Random {
    public abstract Random random();

    @Override
    public final int nextBits(int i) {
        // Keeps the top i bits of a random int. The mask -i >> 31 is all ones for i from 1 to 32
        // and zero for i equal to 0, so nextBits(0) returns 0.
        return -i >> 31 & (random().nextInt() >>> (32 - i));
    }

    @Override
    public final int nextInt() {
        return random().nextInt();
    }
}
