package network

import app.core.ApiConfig
import com.obvara.pelvetec.data.remote.Api
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the listening stories, on the content API's base URL (ApiConfig). */
object ApiClient {
    fun getApi(): Api =
        Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
}
