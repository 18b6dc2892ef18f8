package app.random;

import app.random.c_2;
import app.random.d_2;

import java.util.Random;

/**
 * Sends every draw to getRandom(), which is called again on each draw.
 */
public abstract class BaseRandom extends c_2 {
    public abstract Random getRandom();

    @Override
    public int b(int bitCount) {
        return d_2.d(getRandom().nextInt(), bitCount);
    }

    @Override
    public int c() {
        return getRandom().nextInt();
    }

    @Override
    public int d(int until) {
        // until must be positive, or Random.nextInt throws IllegalArgumentException.
        return getRandom().nextInt(until);
    }

    @Override
    public long e() {
        return getRandom().nextLong();
    }

}
