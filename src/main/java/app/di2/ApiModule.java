/*
 * Builds the network Api by handing the OkHttpClient and Json it receives to NetworkModule, and
 * throws rather than return null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.caldario.learnanewlanguage.network.Api;

import okhttp3.OkHttpClient;

import kotlinx.serialization.json.Json;

public abstract class ApiModule implements Factory {
    public static Api provideApi(NetworkModule networkModule, OkHttpClient okHttpClient, Json json) {
        return (Api) Preconditions.checkNotNull(networkModule.provideApi(okHttpClient, json));
    }
}
