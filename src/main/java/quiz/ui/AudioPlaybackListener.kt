package quiz.ui

import android.widget.CompoundButton

/**
 * Told when a question's play toggle changes: stop is true when it was switched off.
 */
interface AudioPlaybackListener {
    fun onAudioToggled(view: CompoundButton, url: String?, stop: Boolean)
}
