/*
 * Despite its method name, it returns the OkHttpClient that NetworkModule builds around the
 * ProjectInterceptor, which is the type ApiModule.provideApi takes.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.ProjectInterceptor;

import okhttp3.OkHttpClient;

public abstract class RetrofitModule implements Factory {
    public static OkHttpClient provideRetrofit(NetworkModule networkModule, ProjectInterceptor projectInterceptor) {
        return (OkHttpClient) Preconditions.checkNotNull(networkModule.provideOkHttpClient(projectInterceptor));
    }
}
