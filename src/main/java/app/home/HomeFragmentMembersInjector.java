package app.home;

import app.lang.LanguagePreferences;
import com.caldario.learnanewlanguage.ui.home.HomeFragment;

/**
 * Static setters for HomeFragment's injected fields; each stores its argument as given.
 */
public abstract class HomeFragmentMembersInjector {
    public static void injectPreferences(HomeFragment instance, LanguagePreferences value) {
        instance.pref = value;
    }
}
