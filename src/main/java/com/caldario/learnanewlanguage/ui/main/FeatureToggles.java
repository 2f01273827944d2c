/*
 * isEnabled takes no argument and always returns true.
 */
package com.caldario.learnanewlanguage.ui.main;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
