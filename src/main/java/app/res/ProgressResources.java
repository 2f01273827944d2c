/*
 * Holds one integer resource identifier as a public static field.
 */
package app.res;

public abstract class ProgressResources {
    public static int stage_progress = 0x7f030000;
}
