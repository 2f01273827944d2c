/*
 * Hosts a full-screen native ad with a close button that opens MainActivity and ends this screen.
 * When a view is added to the ad holder, a hierarchy listener clears the backgrounds from the ad's
 * container up through its ancestors, so the ad is drawn without opaque fills.
 */
package com.caldario.learnanewlanguage.ui.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.res.IdResources
import app.ui.binding.NativeFullScreenBinding
import com.caldario.learnanewlanguage.ui.main.MainActivity

class NativeFullscreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = NativeFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Close is the only exit wired here: it forwards this screen's extras to MainActivity and
        // then finishes.
        binding.close.setOnClickListener {
            launchMainActivity(it)
        }

        // The listener fires for each child added to nativeAdFull, so a reloaded ad view is
        // cleared as well.
        binding.nativeAdFull.setOnHierarchyChangeListener(TransparentHierarchyListener())
    }

    private fun launchMainActivity(view: View) {
        val intent = Intent(this, MainActivity::class.java)
        // Extras are copied only when present, so a launch with no extras still reaches
        // MainActivity.
        getIntent().extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    // Clears the backgrounds of the added ad view and of up to five ancestors of its ad container.
    private class TransparentHierarchyListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            parent?.setBackgroundColor(Color.TRANSPARENT)
            child?.setBackgroundColor(Color.TRANSPARENT)
            val adContainer = child?.findViewById<LinearLayout>(IdResources.ad_container)
            adContainer?.setBackgroundColor(Color.TRANSPARENT)
            var currentParent = adContainer?.parent
            var depth = 0
            // The climb stops at the added child, at a null parent, or after five steps. If the
            // container sits three levels under the child, only two views are changed before the
            // child is reached.
            while (currentParent != null && currentParent != child && depth < 5) {
                (currentParent as? View)?.setBackgroundColor(Color.TRANSPARENT)
                currentParent = currentParent.parent
                depth++
            }
        }
        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }
}
