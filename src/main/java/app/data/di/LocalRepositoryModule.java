/*
 * Supplies LocalRepository to injection, building a fresh one around the given LocalDao on every
 * call.
 */
package app.data.di;

import app.data.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dao.LocalDao;

public abstract class LocalRepositoryModule implements Factory {
    public static LocalRepository provideLocalRepository(LocalDao localDao) {
        return (LocalRepository) Preconditions.checkNotNull(new LocalRepository(localDao));
    }
}
