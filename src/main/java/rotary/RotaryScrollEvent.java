/*
 * Carries one rotary scroll reading as an immutable value: vertical and horizontal pixel amounts
 * plus an uptime timestamp. It provides value-based equality, hashing and a text form.
 */
package rotary;

/**
 * Event describing received rotary scroll input.
 */
public final class RotaryScrollEvent {
    private final float verticalScrollPixels;
    private final float horizontalScrollPixels;
    private final long uptimeMillis;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
    }

    /**
     * Returns true only for another RotaryScrollEvent whose three fields all match. A null
     * argument or any other type falls through to false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RotaryScrollEvent) {
            RotaryScrollEvent other = (RotaryScrollEvent) o;
            if (other.verticalScrollPixels == verticalScrollPixels
                    && other.horizontalScrollPixels == horizontalScrollPixels
                    && other.uptimeMillis == uptimeMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31 in int arithmetic, which wraps on
        // overflow. For example, 0f, 0f and uptime 5 give (0*31+0)*31+5 = 5.
        return (Float.hashCode(verticalScrollPixels) * 31 + Float.hashCode(horizontalScrollPixels)) * 31
                + Long.hashCode(uptimeMillis);
    }

    @Override
    public String toString() {
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels + ",horizontalScrollPixels="
                + horizontalScrollPixels + ",uptimeMillis=" + uptimeMillis + ")";
    }
}
