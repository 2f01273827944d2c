/*
 * Fetches a list of ImageDomain entries from api once and turns it into per-index image URL flows.
 * imageFlow holds the shared fetch result. getImageUrlFlow wraps it in ImageTypeFilter, which
 * picks the first "image" entry, and then in ImageUrlMapper, which asks that entry for the URL at
 * the given index.
 */
package com.caldario.learnanewlanguage.ui.main

import androidx.lifecycle.viewModelScope
import com.caldario.learnanewlanguage.network.Api
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import model.ImageDomain
import app.viewmodel.BaseViewModel
import javax.inject.Inject

class ImageRepository @Inject constructor(
    private val api: Api
) : BaseViewModel() {

    // Emits the first entry whose type is "image", or null
    private class ImageTypeFilter(private val upstream: Flow<List<ImageDomain>?>) : Flow<ImageDomain?> {
        override suspend fun collect(collector: FlowCollector<ImageDomain?>) {
            upstream.collect(ImageTypeFilterCollector(collector))
        }

        private class ImageTypeFilterCollector(
            private val downstream: FlowCollector<ImageDomain?>
        ) : FlowCollector<List<ImageDomain>?> {
            override suspend fun emit(value: List<ImageDomain>?) {
                val imageItem = value?.firstOrNull { it.type == "image" }
                downstream.emit(imageItem)
            }
        }
    }

    /**
     * Maps each emitted entry to value.imageUrl(index); a null entry passes through as null
     * without calling imageUrl.
     */
    private class ImageUrlMapper(
        private val upstream: Flow<ImageDomain?>, private val index: Int
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) =
            upstream.collect(ImageUrlCollector(collector, index))

        private class ImageUrlCollector(
            private val downstream: FlowCollector<String?>, private val index: Int
        ) : FlowCollector<ImageDomain?> {
            override suspend fun emit(value: ImageDomain?) {
                val url = value?.imageUrl(index)
                downstream.emit(url)
            }
        }
    }

    /**
     * Started lazily by the first collector in viewModelScope and shared by all later ones, so
     * api.getImageDomain runs at most once per instance; it holds null until the call returns, and
     * any thrown Exception becomes an empty list.
     */
    private val imageFlow: StateFlow<List<ImageDomain>?> = flow {
        try {
            val response = api.getImageDomain()
            emit(response)
        } catch (e: Exception) {
            emit(emptyList())
        }
    }.stateIn(
        scope = viewModelScope, started = SharingStarted.Lazily, initialValue = null
    )

    /**
     * The returned flow emits null before the fetch completes, and also when the fetch fails or
     * the list has no "image" entry; a successful load shows as null followed by a URL string.
     */
    fun getImageUrlFlow(index: Int): Flow<String?> {
        val state = imageFlow

        val imageItem = ImageTypeFilter(state)

        return ImageUrlMapper(imageItem, index)
    }
}
