// Stand-in for ML Kit's on-device translation (not served on Maven Central). "Downloading the model" fetches the
// word list <source>-<target>.json from the content server (setting content.base.url, path mlkit/); translate()
// then translates word by word through it, keeping words it does not know and everything between words.
package com.google.mlkit.nl.translate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import org.json.JSONObject
import java.io.Closeable
import java.io.FileNotFoundException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

interface Translator : Closeable, DefaultLifecycleObserver {
    fun download(conditions: DownloadConditions): Task<Void>
    fun downloadModelIfNeeded(): Task<Void>
    fun translate(text: String): Task<String>
}

object Translation {
    private val executor = Executors.newCachedThreadPool()
    private val models = ConcurrentHashMap<String, Map<String, String>>()

    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = WordListTranslator(options)

    private class WordListTranslator(options: TranslatorOptions) : Translator {
        private val name = "${options.sourceLanguage}-${options.targetLanguage}"

        // The conditions are ignored here, unlike ML Kit, which waits for them (for example Wi-Fi)
        // before downloading.
        override fun download(conditions: DownloadConditions): Task<Void> = downloadModelIfNeeded()

        override fun downloadModelIfNeeded(): Task<Void> = Tasks.call(executor) {
            model()
            null
        }

        override fun translate(text: String): Task<String> = Tasks.call(executor) {
            val words = model()
            Regex("\\w+").replace(text) { match -> words[match.value.lowercase()] ?: match.value }
        }

        private fun model(): Map<String, String> = models.getOrPut(name) {
            val base = System.getProperty("content.base.url") ?: throw IllegalStateException("No model server")
            val json = try {
                URL(URL(base), "mlkit/$name.json").readText()
            } catch (e: FileNotFoundException) {
                throw IllegalStateException("No translation model for $name")
            }
            val obj = JSONObject(json)
            obj.keys().asSequence().associate { it.lowercase() to obj.getString(it) }
        }

        override fun onDestroy(owner: LifecycleOwner) = close()

        // Closing releases nothing here, unlike ML Kit, where it frees the translator.
        override fun close() {}
    }
}
