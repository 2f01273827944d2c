/*
 * Assembles the HTTP stack. A lenient Json and an OkHttp client carrying ProjectInterceptor both
 * feed the Retrofit Api built in provideApi. Each call creates new instances and nothing is cached
 * here, so the caller decides how often they are shared.
 */
package app.di2

import app.core.ApiConfig
import app.network.ProjectInterceptor
import com.caldario.learnanewlanguage.network.Api
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class NetworkModule {
    fun provideJson(): Json {
        return Json {
            // Response fields that the serializable classes don't declare are skipped instead of
            // failing the decode.
            ignoreUnknownKeys = true
        }
    }

    fun provideProjectInterceptor(): ProjectInterceptor {
        return ProjectInterceptor()
    }

    fun provideOkHttpClient(projectInterceptor: ProjectInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(projectInterceptor)
            .build()
    }

    fun provideApi(client: OkHttpClient, json: Json): Api {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .client(client)
            .build().create(Api::class.java)
    }
}
