package app.random;

public abstract class BitRotation {
    /** Rotates the bits of value left by distance (bits pushed out on the left come back on the right). */
    public static int rotate(int value, int distance) {
        return Integer.rotateLeft(value, distance);
    }
}
