/*
 * Hosts the quiz screen, which is opened through start(). start() stores an ad callback and an
 * optional flag code in companion fields and passes the config keys, project id and endpoint id as
 * intent extras. onCreate runs setupMain, which inflates the layout, sets the view model's
 * endpoint and fetches a shuffle, then wires navigation, ads, the toolbar, back handling and an
 * optional flag badge. After that, the drawer is locked shut and a large native banner ad loads
 * into the home container.
 */
package com.example.quizmodule

import ads.NativeAdSize
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import databinding.QuizMainBinding
import flags.FlagResources
import quiz.R
import java.util.Locale

class QuizMainActivity : QuizAppMainActivity() {
    companion object {
        interface AdCallback

        private var callbackHolder: AdCallback? = null
        private var flagCode: String? = null

        fun setCallbackHolder(callback: AdCallback?) {
            callbackHolder = callback
        }

        fun setFlagCode(code: String?) {
            flagCode = code
        }

        fun getAdCallback(): AdCallback? = callbackHolder

        fun start(
            activity: Activity,
            keys: ConfigKeys?,
            projectId: String,
            endPointId: String,
            flagCode: String? = null,
            callback: AdCallback? = null
        ) {
            // Both fields are overwritten on every call, so omitting flagCode or callback clears
            // any value left by an earlier launch.
            setCallbackHolder(callback)
            setFlagCode(flagCode)
            val intent = Intent(activity, QuizMainActivity::class.java).apply {
                putExtra("configKeys", keys)
                putExtra("projectId", projectId)
                putExtra("endPointId", endPointId)
            }
            activity.startActivity(intent)
        }
    }

    fun setupMain(menu: Menu?) {
        val inflated = QuizMainBinding.inflate(layoutInflater)
        binding = inflated
        // Content must be set before the fragment and view lookups below, since they search this
        // layout.
        setContentView(binding.root)
        // Throws if no endpoint id is available by the time setupMain runs.
        val savedEndpoint = endPointId!!
        viewModel.setEndPoint(savedEndpoint)
        viewModel.fetchShuffle()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_quiz_main) as NavHostFragment
        setNavController(navHostFragment.navController)
        adManager.initialize(this)
        binding.toolbar.inflateMenu(R.menu.test_menu)
        binding.appBarMain.backButton.setOnClickListener {
            onBackPressed()
        }
        val flagContainer = findViewById<RelativeLayout>(R.id.flag_container)
        // The flag is only shown when a flag code was passed to start()
        flagCode?.let { code ->
            flagContainer.visibility = View.VISIBLE
            flagContainer.setOnClickListener {
                finish()
            }
            // Root locale keeps the case mapping independent of the device, so "us" becomes "US".
            // When no resource matches, the container still shows and the image is left unchanged.
            val resId = FlagResources.getFlagResId(code.uppercase(Locale.ROOT))
            if (resId != null) {
                findViewById<ImageView>(R.id.ic_flag).setImageResource(resId)
            }
        }
        // Registered with this activity as lifecycle owner, so back presses finish the screen
        // instead of using the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getAdCallback()
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupMain(null)

        // Runs after setupMain because that call assigns binding.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        attachAd {
            launchNative(
                binding.appBarMain.contentMain.homeBannerContainer,
                NativeAdSize.NativeAdSizeType.NATIVE_BANNER_LARGE,
                configKeys?.nativeEnableKey
            )
        }
    }
}
