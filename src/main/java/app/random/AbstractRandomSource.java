/*
 * Serves random values by delegating each call to the java.util.Random that subclasses return from
 * getRandom.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandomSource extends RandomSource {

    @Override
    public int nextRotatedInt(int bitDistance) {
        // The random int and bitDistance are passed to BitRotation.rotate.
        int randomInt = getRandom().nextInt();
        return BitRotation.rotate(randomInt, bitDistance);
    }

    /**
     * Each draw calls this again, so the subclass decides which Random instance backs it.
     */
    public abstract Random getRandom();

    @Override
    public boolean nextBoolean2() {
        return getRandom().nextBoolean();
    }

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntBounded(int bound) {
        // Random.nextInt(bound) returns a value in [0, bound) and throws IllegalArgumentException
        // when bound is zero or negative.
        return getRandom().nextInt(bound);
    }

    @Override
    public long nextLong2() {
        return getRandom().nextLong();
    }

}
