package model

import app.core.ApiConfig
import kotlinx.serialization.Serializable

/**
 * An entry of `GET v1/domains2`: where files of a [type] are served. The image of word index i is
 * `domain + path + i + extension`; a missing domain means the API's own base URL.
 */
@Serializable
data class ImageDomain(
    val type: String,
    val domain: String? = null,
    val path: String = "",
    val extension: String = ".png",
) {
    fun imageUrl(index: Int): String = (domain ?: ApiConfig.getBaseUrl()) + path + index + extension
}
