package app.lang.sync;

import app.lang.LanguagePreferences;
import app.lang.sync.LanguageChooseDialog;

/**
 * Static setters for LanguageChooseDialog's injected fields; each stores its argument as given.
 */
public abstract class LanguageChooseDialogMembersInjector {
    public static void injectPreferences(LanguageChooseDialog instance, LanguagePreferences value) {
        instance.pref = value;
    }
}
