/*
 * Gets the per-language database from DatabaseModule. Unlike the all-languages provider, it also
 * needs a LanguagePreferences, which it passes along with the context. A null result throws.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.caldario.learnanewlanguage.db.LanguageDatabase;

import app.lang.LanguagePreferences;

public abstract class LanguageDatabaseModule implements Factory {
    public static LanguageDatabase provideLanguageDatabase(DatabaseModule databaseModule, Context context, LanguagePreferences languagePreferences) {
        return (LanguageDatabase) Preconditions.checkNotNull(databaseModule.provideLanguageDatabase(context, languagePreferences));
    }
}
