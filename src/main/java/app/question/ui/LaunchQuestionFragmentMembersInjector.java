package app.question.ui;

import app.lang.LanguagePreferences;
import app.question.ui.LaunchQuestionFragment;

/**
 * Static setters for LaunchQuestionFragment's injected fields; each stores its argument as given.
 */
public abstract class LaunchQuestionFragmentMembersInjector {
    public static void injectPreferences(LaunchQuestionFragment instance, LanguagePreferences value) {
        instance.languageAppSharedPref = value;
    }
}
