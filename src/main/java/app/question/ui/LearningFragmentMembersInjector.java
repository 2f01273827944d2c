package app.question.ui;

import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.learn.LearningFragment;

/**
 * Static setters for LearningFragment's injected fields; each stores its argument as given.
 */
public abstract class LearningFragmentMembersInjector {
    public static void injectPreferences(LearningFragment instance, LanguagePreferences value) {
        instance.repository = value;
    }
}
