package com.velberel.module.libraryconversationlingo

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.helper.ads.library.core.utils.ConfigKeys

/**
 * The conversation module's activity. Only its entry, the one the category screen calls, is written
 * here; the module's screens (FirstFragment, SecondFragment) come with the module's own issue.
 */
class ConversationLingo : AppCompatActivity() {
    companion object {
        /** Opens the conversations of [projectId], with the ad keys of [configKeys]. */
        fun start(activity: Activity, configKeys: ConfigKeys, projectId: String) {
            activity.startActivity(
                Intent(activity, ConversationLingo::class.java)
                    .putExtra("configKeys", configKeys)
                    .putExtra("projectId", projectId)
            )
        }
    }
}
