/*
 * Supplies the holder's unchanged Context, and rejects a null value through
 * Preconditions.checkNotNull instead of passing it on.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextModule implements Factory {

    public static Context provideContext(AppContextHolder appContextHolder) {
        return (Context) Preconditions.checkNotNull(appContextHolder.getContext());
    }
}
