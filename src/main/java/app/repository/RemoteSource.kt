/*
 * Loads the book list for a target language from the server in two requests: first the language
 * index, then the list the index points to. The list is then merged with books saved in the local
 * database. Any failure, whether from the network, an HTTP status, URL resolution or JSON parsing,
 * ends up as a failed Result instead of being thrown.
 */
package app.repository

import android.content.Context
import app.core.ApiConfig
import app.language2.LanguageReadingBook
import app.language2.toBookModel
import app.language2.toLocalBookModel
import com.google.gson.Gson
import lib.module.languagereadingmodule.data.local.LanguageReadingDatabase
import lib.module.languagereadingmodule.data.remote.model.LanguageReadingBookWrapper
import lib.module.languagereadingmodule.data.remote.model.LanguageReadingJsonListModel
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * The books server: the index reading/languages names each language's book list; books already
 * downloaded for the language pair come back from the database as downloaded.
 */
class RemoteSource(private val context: Context, private val projectId: String) {
    private val client = OkHttpClient()
    private val gson = Gson()

    private fun get(url: HttpUrl): String {
        // Every request carries the projectId header.
        val request = Request.Builder().url(url).header("projectId", projectId).build()
        // use closes the response even when a non-2xx status throws.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            return response.body!!.string()
        }
    }

    fun fetchWord(sourceCode: String, targetCode: String): Result<List<LanguageReadingBook>?> = runCatching {
        val base = ApiConfig.getBaseUrl().toHttpUrl()
        // resolve returns null for a path it cannot parse, and the !! turns that into an exception
        // that runCatching catches.
        val index = gson.fromJson(get(base.resolve("reading/languages")!!), LanguageReadingJsonListModel::class.java)
        val list = gson.fromJson(get(base.resolve(index.getUrl(targetCode))!!), LanguageReadingBookWrapper::class.java)
        // Keyed by bookId so each server book finds its saved copy. If two saved rows share one
        // bookId, the later one wins.
        val saved = LanguageReadingDatabase.getInstance(context).getBookDao().getBooks(sourceCode, targetCode)
            .associateBy { it.bookId }
        list.data.map { book ->
            saved[book.id]?.toLocalBookModel()?.toBookModel(targetCode) ?: LanguageReadingBook(
                id = book.id,
                title = book.title,
                content = book.content,
                imgUrl = book.img_url,
                langCode = targetCode,
            )
        }
    }
}
