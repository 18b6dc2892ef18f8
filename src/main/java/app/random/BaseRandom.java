/*
 * Adapts a java.util.Random, supplied by the subclass, to Kotlin's Random API by forwarding each
 * draw to getRandom().
 */
package app.random;

import kotlin.random.RandomKt;

import java.util.Random;

public abstract class BaseRandom extends kotlin.random.Random {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits of a 32-bit draw; for example, bitCount 8 yields a value
        // from 0 to 255.
        return RandomKt.takeUpperBits(getRandom().nextInt(), bitCount);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getRandom().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getRandom().nextLong();
    }

}
