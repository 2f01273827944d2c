package app.lang.sync;

import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.language.NativeLanguageFragment;

/**
 * Static setters for NativeLanguageFragment's injected fields; each stores its argument as given.
 */
public abstract class NativeLanguageFragmentMembersInjector {
    public static void injectPreferences(NativeLanguageFragment instance, LanguagePreferences value) {
        instance.pref = value;
    }
}
