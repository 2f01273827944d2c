/*
 * Returns its int argument unchanged, with no conversion or check.
 */
package app.ui.node;

public abstract class IdentityInt {
    public static int identity(int identityNum) {
        return identityNum;
    }
}
