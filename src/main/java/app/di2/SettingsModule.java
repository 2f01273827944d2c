/*
 * Provides the ProjectInterceptor from NetworkModule. RetrofitModule takes this type as its input
 * when building the OkHttpClient.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.ProjectInterceptor;

public abstract class SettingsModule implements Factory {
    public static ProjectInterceptor provideSettings(NetworkModule networkModule) {
        return (ProjectInterceptor) Preconditions.checkNotNull(networkModule.provideProjectInterceptor());
    }
}
