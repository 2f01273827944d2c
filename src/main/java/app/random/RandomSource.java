package app.random;

/**
 * Source of random values; AbstractRandomSource draws them all from one java.util.Random.
 */
public abstract class RandomSource {
    public abstract int nextRotatedInt(int bitDistance);

    public abstract boolean nextBoolean2();

    public abstract int nextInt2();

    public abstract int nextIntBounded(int bound);

    public abstract long nextLong2();

    public abstract int nextIntRange(int from, int until);

    public abstract long nextLongBounded(long until);

    public abstract long nextLongRange(long from, long until);
}
