/*
 * Keeps favourite item ids per language code in a lazily loaded singleton map, backed by
 * SharedPreferences keys of the form lang_code_<code>. The language set through setLanguage picks
 * which set isFavorite and toggleFavorite read and change. Toggles change memory only, so
 * saveFavorites must be called to persist them. bindFavorite wires an ImageView to show the state
 * and flip it on click.
 */
package app.listening3

import android.content.Context
import android.widget.ImageView

class FavoritesStore private constructor() {
    companion object {
        /**
         * Created by the first loadFavorites call and kept for the life of the process; later
         * calls don't read preferences again.
         */
        private var instance: FavoritesStore? = null

        /**
         * Stays "en" until setLanguage is called.
         */
        private var languageCode: String = "en"

        fun setLanguage(languageCode: String) {
            this.languageCode = languageCode
        }

        private fun loadFavorites(context: Context): FavoritesStore {
            var store = instance
            if (store == null) {
                store = FavoritesStore()
                instance = store
                val preferences =
                    context.getSharedPreferences("listening_practice_favorites_pref", 0)
                // A stored key such as lang_code_fr becomes the map key fr, and a key with no
                // string set yields an empty set.
                preferences.all.filter { it.key.startsWith("lang_code_") }.forEach {
                    val languageCode = it.key.removeRange(0, "lang_code_".length)
                    // Edits are made to a mutable copy in memory, not to the set returned by
                    // preferences.
                    store.favorites[languageCode] =
                        preferences.getStringSet(it.key, null)?.toMutableSet() ?: mutableSetOf()
                }
            }
            return store
        }

        fun isFavorite(context: Context, id: String): Boolean {
            val storeInstance = loadFavorites(context)
            return storeInstance.favorites[languageCode]?.contains(id) ?: false
        }

        fun saveFavorites(context: Context) {
            val preferences = context.getSharedPreferences(
                "listening_practice_favorites_pref",
                0
            )
            val editor = preferences.edit()
            val favorites = loadFavorites(context).favorites
            // Every language in the map is written, including emptied sets, so removed ids also
            // leave storage.
            favorites.forEach {
                editor.putStringSet("lang_code_${it.key}", it.value)
            }
            // apply writes in the background and does not report failure.
            editor.apply()
        }

        fun toggleFavorite(context: Context, id: String): Boolean {
            return if (isFavorite(context, id)) {
                // Returns false, meaning the id is no longer a favourite in the current language.
                loadFavorites(context).favorites[languageCode]?.remove(id)
                false
            } else {
                // Creates the set the first time a language gets a favourite.
                loadFavorites(context).favorites.getOrPut(languageCode) { mutableSetOf<String>() }
                    .add(id)
                true
            }
        }

        fun bindFavorite(
            iv: ImageView,
            id: String,
            iconIdOn: Int,
            iconIdOff: Int,
            onChanged: ((isFavorite: Boolean) -> Unit)? = null
        ) {
            // The icon shows the state at bind time. Each click flips the state, swaps the icon
            // and reports the new value, but nothing is saved.
            iv.setImageResource(if (isFavorite(iv.context, id)) iconIdOn else iconIdOff)
            iv.setOnClickListener {
                val isFav = toggleFavorite(it.context, id)
                iv.setImageResource(if (isFav) iconIdOn else iconIdOff)
                onChanged?.invoke(isFav)
            }
        }
    }

    val favorites = mutableMapOf<String, MutableSet<String>>()
}
