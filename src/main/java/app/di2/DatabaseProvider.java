package app.di2;

import f6.LanguagePreferences;

public interface DatabaseProvider {
    /**
     * Despite the method name, this returns the LanguagePreferences.
     */
    LanguagePreferences getFactory();
}
