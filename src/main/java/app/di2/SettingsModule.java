package app.di2;

import F7.Factory;
import F7.Preconditions;

import g6.ProjectInterceptor;

public abstract class SettingsModule implements Factory {
    /**
     * Despite the method name, this provides the ProjectInterceptor. A null result is rejected.
     */
    public static ProjectInterceptor provideSettings(NetworkModule networkModule) {
        return (ProjectInterceptor) Preconditions.checkNotNull(networkModule.provideProjectInterceptor());
    }
}
