/*
 * Assigns the given LanguagePreferences to the bottom sheet's pref field, and does nothing else.
 */
package com.caldario.learnanewlanguage.ui.sheet;

import app.lang.LanguagePreferences;

public abstract class LanguageBottomSheetMembersInjector {
    public static void injectMembers(LanguageBottomSheet bottomSheet, LanguagePreferences pref) {
        bottomSheet.pref = pref;
    }
}
