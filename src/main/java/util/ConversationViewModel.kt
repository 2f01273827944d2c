/*
 * Loads a category's conversation lines with Retrofit and exposes them as LiveData:
 * loadConversations launches the request in viewModelScope and sets the parsed list when it
 * succeeds.
 */
package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiConfig
import com.velberel.module.libraryconversationlingo.models.Conversation
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The conversation of a category, from the content API (`GET v1/conversations/{name}`, a JSON
 * array of lines). A failed request leaves the list as it was.
 */
class ConversationViewModel : ViewModel() {
    private interface ConversationApi {
        @GET("v1/conversations/{name}")
        suspend fun getConversations(@Path("name") name: String): List<Conversation>
    }

    private val conversations = MutableLiveData<List<Conversation>>()

    fun conversationsLive(): LiveData<List<Conversation>> = conversations

    /**
     * Each call starts its own request; when several overlap, whichever succeeds last sets the
     * list.
     */
    fun loadConversations(name: String) {
        viewModelScope.launch {
            // Setting value directly is allowed here because viewModelScope runs on the main
            // thread.
            runCatching { api().getConversations(name) }
                .onSuccess { conversations.value = it }
        }
    }

    /**
     * A new Retrofit client is built for every request, from the base URL that ApiConfig returns
     * at that moment.
     */
    private fun api(): ConversationApi = Retrofit.Builder()
        .baseUrl(ApiConfig.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ConversationApi::class.java)
}
