/*
 * Declares one accessor returning a LanguagePreferences, and leaves it to implementers to choose
 * which instance.
 */
package app.di2;

import app.lang.LanguagePreferences;

public interface DatabaseProvider {
    LanguagePreferences getFactory();
}
