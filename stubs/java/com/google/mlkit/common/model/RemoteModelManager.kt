// Stand-in for ML Kit's remote model manager (ML Kit is not served on Maven Central). The stand-in translator
// (com.google.mlkit.nl.translate.Translation) fetches word lists per language pair, not models per language, so no
// language model is ever on the device here: the set of downloaded models stays empty.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class RemoteModelManager private constructor() {
    private val downloaded = mutableSetOf<Any>()

    fun isModelDownloaded(model: Any): Task<Boolean> = Tasks.forResult(model in downloaded)

    fun <T> getDownloadedModels(type: Class<T>): Task<Set<T>> =
        Tasks.forResult(downloaded.filterIsInstance(type).toSet())

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance(): RemoteModelManager = instance
    }
}
