/*
 * Supplies the Application resolved from an AppContextHolder, and throws a NullPointerException if
 * that resolution yields null.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule implements Factory {

    public static Application provideApplication(AppContextHolder appContextHolder) {
        return (Application) Preconditions.checkNotNull(appContextHolder.getApplication());
    }
}
