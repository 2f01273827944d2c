package app.di;

import android.app.Application;
import android.content.Context;

import z7.ApplicationHelper;

/**
 * Holder for AppContext
 */
public final class AppContextHolder {

    private final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Derives the Application from the held Context on each call. The Context is stored exactly as
     * given.
     */
    Application getApplication() {
        return ApplicationHelper.getApplication(context);
    }

    Context getContext() {
        return context;
    }
}
