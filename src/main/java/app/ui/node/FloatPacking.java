package app.ui.node;

public abstract class FloatPacking {
    // Float bits go into the high 32 bits, the flag into the low bits.
    private static final long packFloatAndFlag(float value, boolean flag) {
        // E.g. 1.0f with true gives 0x3F80000000000001; the flag fills only the low bit.
        return PackedValues.of((((long) Float.floatToIntBits(value)) << 32) | (4294967295L & (flag ? 1L : 0L)));
    }

    public static final long packFloat(float value, boolean flag) {
        return packFloatAndFlag(value, flag);
    }
}
