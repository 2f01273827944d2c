/*
 * Offers a single static availability check that always returns true.
 */
package util;

public abstract class CompatFlags {

    public static boolean isAvailable() {
        return true;
    }
}
