package com.obvara.pelvetec.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import app.listening3.FavoritesStore
import app.pelvetec.databinding.PelveTecActivityBinding
import com.helper.ads.library.core.utils.ConfigKeys
import com.obvara.pelvetec.ui.listening.ListeningViewModel

/**
 * Hosts the listening course: the nav host in the layout holds listening_practice_nav_graph, which
 * starts at the story list. The language picks the stories and the favourites set.
 */
class PelveTecActivity : AppCompatActivity() {

    companion object {
        private const val KEY_LANGUAGE_CODE = "KEY_LANGUAGE_CODE"

        fun start(activity: Activity, targetLanguage: String, keys: ConfigKeys?) {
            activity.startActivity(Intent(activity, PelveTecActivity::class.java).apply {
                putExtra(ConfigKeys.CREATOR.extraKey(), keys)
                putExtra(KEY_LANGUAGE_CODE, targetLanguage)
            })
        }
    }

    private val listeningViewModel by viewModels<ListeningViewModel>()

    val languageCode: String? by lazy { intent.getStringExtra(KEY_LANGUAGE_CODE) }

    val configKeys: ConfigKeys? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    fun language(): String? = languageCode

    fun configKeys(): ConfigKeys? = configKeys

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PelveTecActivityBinding.inflate(layoutInflater).root)
        languageCode?.let {
            FavoritesStore.setLanguage(it)
            // Loaded once per activity; the view model outlives a configuration change.
            if (savedInstanceState == null) listeningViewModel.selectLanguage(it)
        }
    }

    override fun onStop() {
        FavoritesStore.saveFavorites(this)
        super.onStop()
    }
}
