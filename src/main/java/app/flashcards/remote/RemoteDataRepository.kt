/*
 * Fetches flashcard words in two network steps: an index request returns a JSON description whose
 * language map yields a data URL for the requested language, and a second request to that URL
 * returns word models that are mapped to FlashcardItem. Both steps run on the IO dispatcher and
 * turn every HTTP, timeout, network or parse failure into Result.Error carrying a string resource
 * id. The Retrofit instance and ApiService are built lazily on first use and then cached for the
 * life of the object. fetchData is the only public entry and converts the internal Result into
 * WordsResult.
 */
package app.flashcards.remote

import app.core.ApiConfig
import app.core.ApiResult
import app.core.ErrorType
import app.core.extractErrorMessage
import mapper.WordMapper
import model.FlashcardItem
import remote.Result as WordsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.module.flashcards.FlashCardsStrings
import lib.module.flashcards.data.remote.ApiService
import lib.module.flashcards.data.remote.DataInformationModel
import lib.module.flashcards.data.remote.WordRemoteModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.SocketTimeoutException

object RemoteDataRepository {
    /**
     * Cached after the first call; the projectId header baked into its client comes from whichever
     * call created it.
     */
    private var retrofit: Retrofit? = null
    private var apiService: ApiService? = null

    private fun createApiService(projectId: String): ApiService {
        // Later calls reuse the cached service, so a different projectId passed afterwards has no
        // effect on the header.
        if (apiService == null) apiService =
            createRetrofit(projectId).create(ApiService::class.java)
        return apiService!!
    }

    /**
     * Produces Success holding the URL chosen for lang by DataInformationModel, or Error with a
     * message resource id.
     */
    private suspend fun loadDataInformation(projectId: String, lang: String): Result {
        val answer = withContext(Dispatchers.IO) {
            try {
                // The body is read as a raw string and parsed by hand with org.json below.
                val response = createApiService(projectId).getCardsAllLang()

                when {
                    // A non-2xx status becomes an HTTP error carrying the status message.
                    response.isSuccessful.not() ->
                        ApiResult.Error(ErrorType.HTTP, response.message())

                    // A successful response with no body is reported as Empty, which later maps to
                    // the generic data error.
                    response.body() == null ->
                        ApiResult.Empty(response.code())

                    else ->
                        ApiResult.Success(response.body()!!.string(), response.code())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // SocketTimeoutException is a subclass of IOException, so it must be matched first
                // or timeouts would be reported as network errors.
                when (e) {
                    is HttpException -> ApiResult.Error(
                        ErrorType.HTTP,
                        e.response()?.errorBody().extractErrorMessage()
                    )

                    is SocketTimeoutException -> ApiResult.Error(ErrorType.TIMEOUT)

                    is IOException -> ApiResult.Error(ErrorType.NETWORK)

                    else -> ApiResult.Error(ErrorType.UNKNOWN)
                }
            }
        }

        return when (answer) {
            is ApiResult.Error -> Result.Error(answer.type.messageResId())

            is ApiResult.Empty -> Result.Error(FlashCardsStrings.flash_cards_data_error)

            is ApiResult.Success -> try {
                // Only the first array element is read; malformed JSON or an empty array is a data error.
                val jsonObject = JSONArray(answer.data as String).getJSONObject(0)
                // Each of version, url and languages is required; a missing key or wrong type
                // throws JSONException and yields the data error.
                val version = jsonObject.getInt("version")
                val url = jsonObject.getString("url")
                val languagesJson = jsonObject.getJSONObject("languages")
                val languages = HashMap<String, String>()
                // Copies each language entry into a plain map, e.g. {"en": "..."} becomes
                // languages["en"].
                for (key in languagesJson.keys()) {
                    languages[key] = languagesJson.getString(key)
                }
                val model = DataInformationModel(version, url, languages)
                Result.Success(model.getUrl(lang))
            } catch (e: JSONException) {
                Result.Error(FlashCardsStrings.flash_cards_data_error)
            }
        }
    }

    /**
     * Requests the word list at the URL from the first step and maps each WordRemoteModel through
     * WordMapper.
     */
    private suspend fun loadJson(projectId: String, url: String): Result {
        return withContext(Dispatchers.IO) {
            val answer = withContext(Dispatchers.IO) {
                try {
                    // Unlike the index call, the body is used as already converted by Gson rather
                    // than read as a string.
                    val response = createApiService(projectId).getJson(url)

                    when {
                        response.isSuccessful.not() ->
                            ApiResult.Error(ErrorType.HTTP, response.message())

                        response.body() == null ->
                            ApiResult.Empty(response.code())

                        else ->
                            ApiResult.Success(response.body()!!, response.code())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    when (e) {
                        is HttpException -> ApiResult.Error(
                            ErrorType.HTTP,
                            e.response()?.errorBody().extractErrorMessage()
                        )

                        is SocketTimeoutException -> ApiResult.Error(ErrorType.TIMEOUT)

                        is IOException -> ApiResult.Error(ErrorType.NETWORK)

                        else -> ApiResult.Error(ErrorType.UNKNOWN)
                    }
                }
            }

            // Error types map to their own messages, while an empty body maps to the generic data
            // error.
            when (answer) {
                is ApiResult.Error -> Result.Error(
                    messageResId = answer.type.messageResId()
                )

                is ApiResult.Empty -> Result.Error(
                    messageResId = FlashCardsStrings.flash_cards_data_error
                )

                is ApiResult.Success -> Result.Success(
                    data = (answer.data as List<WordRemoteModel>).map { WordMapper.map(it) }
                )
            }
        }
    }

    /**
     * Gson converts response bodies, and every request goes through the client that adds the
     * projectId header.
     */
    private fun createRetrofit(projectId: String): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.baseUrl())
                .client(createHttpClient(projectId))
                .build()
        }
        return retrofit!!
    }

    private fun createHttpClient(projectId: String): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor {
            it.interceptProjectId(projectId)
        }.build()
    }

    // Attaches the project id to every outgoing request.
    private fun Interceptor.Chain.interceptProjectId(projectId: String): Response {
        // header() replaces any existing projectId header instead of adding a second one.
        val newRequest = request().newBuilder().header("projectId", projectId).build()
        return proceed(newRequest)
    }

    /**
     * If the index step fails, its message id is passed through and the word list is never
     * requested.
     */
    suspend fun fetchData(projectId: String, lang: String): WordsResult<List<FlashcardItem>> {
        return withContext(Dispatchers.IO) {
            when (val res = loadDataInformation(projectId, lang)) {
                is Result.Error -> Result.Error(messageResId = res.messageResId)
                is Result.Success -> loadJson(projectId, res.data as String)
            }.let { if (it is Result.Success) WordsResult.SuccessResult(it.data as List<FlashcardItem>) else WordsResult.ErrorResult((it as Result.Error).messageResId) }
        }
    }
}
