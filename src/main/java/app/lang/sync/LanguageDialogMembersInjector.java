package app.lang.sync;

import app.lang.LanguagePreferences;
import app.lang.sync.LanguageDialog;

/**
 * Static setters for LanguageDialog's injected fields; each stores its argument as given.
 */
public abstract class LanguageDialogMembersInjector {
    public static void injectPreferences(LanguageDialog instance, LanguagePreferences value) {
        instance.pref = value;
    }
}
