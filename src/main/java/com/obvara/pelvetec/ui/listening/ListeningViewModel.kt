/*
 * Drives a listening screen in two network steps. selectLanguage sets the state to Loading,
 * fetches the language list on the IO dispatcher and finds the entry whose code matches.
 * loadStories then fetches stories from that entry's endPoint and publishes them as Success. Each
 * step is tracked by its own job, and selectLanguage cancels both before it starts again. Any
 * failed, empty or unmatched step leaves the state at Idle, while the selected item and the
 * expanded flag are kept apart and are never changed by loading.
 */
package com.obvara.pelvetec.ui.listening

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResult as NetworkResult
import app.core.ErrorMessageParser
import app.core.ErrorType
import network.ApiClient
import com.obvara.pelvetec.data.Languages
import com.obvara.pelvetec.data.ListeningItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class ListeningViewModel : ViewModel() {

    /**
     * There is no error state. The UI sees Loading from the language lookup until stories load,
     * or Idle again if the language lookup fails.
     */
    sealed class UiState {

        /**
         * Starting state, and the state that every failed, empty or unmatched load returns to.
         */
        object Idle : UiState()

        object Loading : UiState()

        /**
         * Carries the stories exactly as cast from the stories response body, so the list may be
         * empty.
         */
        data class Success(
            val stories: List<ListeningItem>,
        ) : UiState()
    }

    // Maintain the internal state (Mutable)
    private val mutableState =
        MutableStateFlow<UiState>(UiState.Idle)

    // Expose a read-only observable state
    val state =
        mutableState.asStateFlow()

    /**
     * A plain field rather than a flow, so nothing observing state or expanded is told when it
     * changes; it is read only through selectedItem.
     */
    private var currentItem: ListeningItem? = null

    /**
     * Starts collapsed and changes only through toggleExpanded; selecting a language does not
     * reset it.
     */
    private val mutableExpanded = MutableStateFlow(false)

    val expanded = mutableExpanded.asStateFlow()

    val selectedItem: ListeningItem?
        get() = currentItem

    /**
     * Kept apart from storiesJob because loadStories launches in viewModelScope, not as a child of
     * this job, so cancelling this one alone would leave a stories request running.
     */
    private var languageJob: Job? = null

    private var storiesJob: Job? = null

    /**
     * Entry point for the screen: each call restarts the whole language-then-stories sequence for
     * the given code.
     */
    fun selectLanguage(languageCode: String) {
        languageJob?.cancel()
        storiesJob?.cancel()
        // Set before launching, so the UI leaves Success or Idle at once while the lookup runs.
        mutableState.value = UiState.Loading
        languageJob = viewModelScope.launch {

            // The request and the mapping of its response run off the main thread, and the state
            // writes below happen after withContext returns to the scope's dispatcher.
            val result = withContext(Dispatchers.IO) {

                try {
                    val response =
                        ApiClient
                            .getApi()
                            .getLanguages()

                    val languages = response.body()

                    when {
                        response.isSuccessful -> {
                            // A successful status with no body, such as a 204, is treated as Empty
                            // rather than Success.
                            if (languages == null) {
                                NetworkResult.Empty(response.code())
                            } else {
                                NetworkResult.Success(
                                    languages,
                                    response.code(),
                                )
                            }
                        }

                        else -> {
                            // A non-2xx status, for example a 404, becomes an HTTP error carrying
                            // the response's status message.
                            NetworkResult.Error(
                                type = ErrorType.HTTP,
                                message = response.message(),
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // SocketTimeoutException is a subclass of IOException, so it must be matched
                    // first; otherwise timeouts would be reported as NETWORK.
                    when (e) {
                        is HttpException -> {
                            NetworkResult.Error(
                                type = ErrorType.HTTP,
                                message = ErrorMessageParser.parse(e.response()?.errorBody()),
                            )
                        }

                        is SocketTimeoutException -> {
                            NetworkResult.Error(
                                type = ErrorType.TIMEOUT,
                            )
                        }

                        is IOException -> {
                            NetworkResult.Error(
                                type = ErrorType.NETWORK,
                            )
                        }

                        else -> {
                            NetworkResult.Error(
                                type = ErrorType.UNKNOWN,
                            )
                        }
                    }
                }
            }

            // Empty and Error results return the state to Idle.
            if (result is NetworkResult.Success) {
                // Only the first Languages entry is searched. If that list is empty or no code
                // matches, no stories load and the state returns to Idle.
                val languages = (result.data as List<Languages>).firstOrNull()
                val selectedLanguage =
                    languages
                        ?.languages
                        ?.firstOrNull {
                            // The code passed to selectLanguage must match exactly, with case
                            // counting.
                            it.code == languageCode
                        }

                if (selectedLanguage != null) {
                    // The state is still Loading here, and loadStories sets the final state.
                    loadStories(selectedLanguage.endPoint)
                } else {
                    mutableState.value = UiState.Idle
                }

            } else {
                mutableState.value = UiState.Idle
            }
        }
    }

    /**
     * Load stories using suspend functions
     */
    private fun loadStories(
        language: String,
    ) {
        // selectLanguage cancels any earlier load, so only the latest call sets the state.
        storiesJob = viewModelScope.launch {

            // Follows the same response and exception mapping as the language lookup, but for the
            // stories endpoint.
            val result = withContext(Dispatchers.IO) {

                try {
                    val response =
                        ApiClient
                            .getApi()
                            .getStories(language)

                    val stories = response.body()

                    when {
                        response.isSuccessful -> {
                            if (stories == null) {
                                NetworkResult.Empty(response.code())
                            } else {
                                NetworkResult.Success(
                                    stories,
                                    response.code(),
                                )
                            }
                        }

                        else -> {
                            NetworkResult.Error(
                                type = ErrorType.HTTP,
                                message = response.message(),
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    when (e) {
                        is HttpException -> {
                            NetworkResult.Error(
                                type = ErrorType.HTTP,
                                message = ErrorMessageParser.parse(e.response()?.errorBody()),
                            )
                        }

                        is SocketTimeoutException -> {
                            NetworkResult.Error(
                                type = ErrorType.TIMEOUT,
                            )
                        }

                        is IOException -> {
                            NetworkResult.Error(
                                type = ErrorType.NETWORK,
                            )
                        }

                        else -> {
                            NetworkResult.Error(
                                type = ErrorType.UNKNOWN,
                            )
                        }
                    }
                }
            }

            // On Empty or Error the state returns to Idle.
            if (result is NetworkResult.Success) {
                // An empty list still counts as Success, so the UI can receive Success with no
                // stories.
                mutableState.value =
                    UiState.Success(
                        result.data as List<ListeningItem>,
                    )


            } else {
                mutableState.value = UiState.Idle
            }
        }
    }

    fun setSelectedItem(
        item: ListeningItem,
    ) {
        // Stores the item only, with no change to state or expanded and no request made.
        currentItem = item
    }

    fun toggleExpanded() {
        // Each call flips the flag, so two calls bring it back to where it started.
        mutableExpanded.value =
            !mutableExpanded.value
    }
}
