package network

import com.obvara.pelvetec.data.remote.Api
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the listening stories; the base URL is the setting `content.base.url`. */
object ApiClient {
    private val client: Api by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("content.base.url") ?: "http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }

    fun getApi(): Api = client
}
