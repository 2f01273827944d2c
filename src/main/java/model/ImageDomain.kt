package model

import kotlinx.serialization.Serializable

/**
 * An entry of `GET v1/domains2`: where files of a [type] are served. The image of word index i is
 * `domain + path + i + extension`.
 */
@Serializable
data class ImageDomain(
    val type: String,
    val domain: String = "",
    val path: String = "",
    val extension: String = ".png",
) {
    fun imageUrl(index: Int): String = domain + path + index + extension
}
