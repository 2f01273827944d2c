/*
 * Holds version, set to 1 in a static block, so it is not a compile-time constant and is read at
 * run time rather than inlined.
 */
package quiz.resources;

public abstract class Flags {
    public static final int version;

    static {
        version = 1;
    }
}
