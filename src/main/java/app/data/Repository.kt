/*
 * Hands out one store per Application and turns preference writes into flow values through the
 * file's change listener. The correct and total methods share one key space, so only the keys
 * callers pass keep the two counts apart.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The quiz module's progress store: whole numbers by key, kept in shared preferences. Each observe
 * call sends the stored value (0 if none) and then every new value of its key.
 */
class Repository private constructor(private val app: Application) {
    private val prefs: SharedPreferences =
        app.getSharedPreferences("quiz_progress_store", Context.MODE_PRIVATE)

    fun observeCorrectProgress(key: String): Flow<Int> = observe(key)

    fun observeTotalProgress(key: String): Flow<Int> = observe(key)

    fun putCorrectProgress(key: String, value: Int) = put(key, value)

    fun putTotalProgress(key: String, value: Int) = put(key, value)

    private fun put(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    private fun observe(key: String): Flow<Int> = callbackFlow {
        // The listener hears changes to every key in the file; only this key's are sent.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, changed ->
            if (changed == key) trySend(p.getInt(key, 0))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Read after registering, so a write between the two steps is not lost.
        trySend(prefs.getInt(key, 0))
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        @Volatile
        private var instance: Repository? = null

        /**
         * Reuses the cached store only for the same Application; a different one gets a new store
         * that replaces it.
         */
        fun getInstance(app: Application): Repository =
            instance?.takeIf { it.app === app }
                ?: synchronized(this) { Repository(app).also { instance = it } }
    }
}
