/*
 * Wraps one Context and hands it out either unchanged or resolved to its Application through
 * Hilt's Contexts helper; both DI modules read from it.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * Holder for AppContext
 */
public final class AppContextHolder {

    private final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    Application getApplication() {
        return Contexts.getApplication(context);
    }

    Context getContext() {
        return context;
    }
}
