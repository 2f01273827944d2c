package app.network

import app.core.ApiConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the quiz module's content API, at the base URL setting of ApiConfig. projectId, set
 * by the quiz activity, goes with each request as a header.
 */
object RetrofitClient {
    var projectId: String? = null

    fun retrofit(): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            projectId?.let { request.header("projectId", it) }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}
