package app.di;

import android.content.Context;

import F7.DependencyModule;
import dagger.internal.Preconditions;

public abstract class ContextModule implements DependencyModule {

    public static Context provideContext(AppContextHolder appContextHolder) {
        // Fails through checkNotNull if the holder holds a null Context.
        return (Context) Preconditions.checkNotNull(appContextHolder.getContext());
    }
}
