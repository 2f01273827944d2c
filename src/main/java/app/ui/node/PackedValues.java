package app.ui.node;

/**
 * Wraps bits already packed into a long as a packed value; the long is its whole state.
 */
public abstract class PackedValues {
    public static long of(long packed) {
        return packed;
    }
}
