package lib.module.flashcards.data.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The flash-card word server: an index of the word lists per language, then one list. */
interface ApiService {
    @GET("flashcards/languages")
    suspend fun getCardsAllLang(): Response<ResponseBody>

    @GET
    suspend fun getJson(@Url url: String): Response<List<WordRemoteModel>>
}
