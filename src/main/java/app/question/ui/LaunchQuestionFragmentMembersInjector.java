package app.question.ui;

import app.lang.LanguagePreferences;

public final class LaunchQuestionFragmentMembersInjector {
    public static void injectPreferences(LaunchQuestionFragment instance, LanguagePreferences preferences) {
        instance.languageAppSharedPref = preferences;
    }
}
