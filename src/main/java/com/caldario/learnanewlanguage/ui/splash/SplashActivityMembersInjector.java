/*
 * Assigns the given LanguagePreferences to the splash activity's pref field, and does nothing
 * else.
 */
package com.caldario.learnanewlanguage.ui.splash;

import app.lang.LanguagePreferences;

public abstract class SplashActivityMembersInjector {
    public static void injectMembers(SplashActivity splashActivity, LanguagePreferences pref) {
        splashActivity.pref = pref;
    }
}
