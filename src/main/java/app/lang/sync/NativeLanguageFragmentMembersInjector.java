package app.lang.sync;

import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.language.NativeLanguageFragment;

/** Hand-kept Dagger members injector of {@link NativeLanguageFragment}. */
public final class NativeLanguageFragmentMembersInjector {
    private NativeLanguageFragmentMembersInjector() {
    }

    public static void injectPreferences(NativeLanguageFragment instance, LanguagePreferences preferences) {
        instance.pref = preferences;
    }
}
