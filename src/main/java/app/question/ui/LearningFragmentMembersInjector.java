package app.question.ui;

import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.learn.LearningFragment;

public final class LearningFragmentMembersInjector {
    public static void injectPreferences(LearningFragment instance, LanguagePreferences preferences) {
        instance.repository = preferences;
    }
}
