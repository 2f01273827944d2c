/*
 * Hands the injection graph the app database, with checkNotNull turning a null database into a
 * NullPointerException rather than a null injection.
 */
package app.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lib.module.core.database.AppDatabase;

public abstract class AppDatabaseModule implements Factory {
    public static AppDatabase provideAppDatabase(Context context) {
        // The same single instance that AppDatabase.getDatabase hands out.
        return (AppDatabase) Preconditions.checkNotNull(AppDatabase.Companion.getDatabase(context));
    }
}
