/*
 * Returns the all-languages database that DatabaseModule builds for the given context, and throws
 * through Preconditions.checkNotNull rather than pass on a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.caldario.learnanewlanguage.db.AllLangDatabase;

public abstract class AllLangDatabaseModule implements Factory {
    public static AllLangDatabase provideAllLangDatabase(DatabaseModule databaseModule, Context context) {
        return (AllLangDatabase) Preconditions.checkNotNull(databaseModule.provideAllLangDatabase(context));
    }
}
