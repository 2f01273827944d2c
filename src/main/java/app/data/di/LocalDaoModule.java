/*
 * Supplies LocalDao by asking the given AppDatabase for its word DAO; a null DAO throws instead of
 * being injected.
 */
package app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dao.LocalDao;

import lib.module.core.database.AppDatabase;

public abstract class LocalDaoModule implements Factory {
    public static LocalDao provideLocalDao(AppDatabase appDatabase) {
        return (LocalDao) Preconditions.checkNotNull(appDatabase.getWordDao());
    }
}
