package com.velberel.module.libraryconversationlingo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import com.helper.ads.library.core.utils.ConfigKeys
import com.velberel.module.libraryconversationlingo.models.Conversation

/**
 * The conversation module: listening to a conversation (FirstFragment) and role-play
 * (SecondFragment) over the conversations of one category, named by the project id it is
 * opened with.
 */
class ConversationLingo : AppCompatActivity() {

    companion object {
        private const val KEY_PROJECT_ID = "KEY_CONVERSATION_PROJECT_ID"

        fun start(activity: Activity, keys: ConfigKeys?, projectId: String) {
            activity.startActivity(Intent(activity, ConversationLingo::class.java).apply {
                putExtra(ConfigKeys.CREATOR.extraKey(), keys)
                putExtra(KEY_PROJECT_ID, projectId)
            })
        }
    }

    val configKeys: ConfigKeys? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    /** The conversations' category on the content server. */
    val categoryName: String? by lazy { intent.getStringExtra(KEY_PROJECT_ID) }

    /** The conversation loaded by the listening screen, which role-play plays. */
    var items: List<Conversation> = emptyList()

    /** The chosen role's icon in the top bar, shown during role-play. */
    var genderImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversation_lingo)
        genderImage = findViewById(R.id.img_gender)
    }
}
