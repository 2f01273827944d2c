/*
 * Supplies the Json instance by asking NetworkModule for it, and throws instead of passing on
 * null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public abstract class JsonModule implements Factory {
    public static Json provideJson(NetworkModule networkModule) {
        return (Json) Preconditions.checkNotNull(networkModule.provideJson());
    }
}
