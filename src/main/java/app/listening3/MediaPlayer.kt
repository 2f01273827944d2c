/*
 * Coroutine helpers that play a raw resource for the lifetime of a fragment's view.
 * playRawResource resets, loads and prepares the shared player, then suspends until playback
 * finishes. When the coroutine ends, the completion listener is removed, and if the view was
 * destroyed or an error occurred, playback is stopped.
 */
package app.listening3

import android.media.MediaPlayer
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Starts playback and resumes when the completion listener fires. Cancelling the wait does not
 * stop the player here.
 */
suspend fun MediaPlayer.awaitCompletion() = suspendCancellableCoroutine { continuation ->
    setOnCompletionListener { continuation.resume(Unit) }
    start()
}

fun Fragment.playRawResource(mediaPlayer: MediaPlayer, resId: Int) {
    viewLifecycleOwner.lifecycleScope.launch {
        // The file descriptor is closed whether playback completes, fails or is cancelled.
        resources.openRawResourceFd(resId).use {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            mediaPlayer.prepare()
            mediaPlayer.awaitCompletion()
        }
    }.invokeOnCompletion {
        mediaPlayer.setOnCompletionListener(null)
        // it is non-null on cancellation, for example when the view lifecycle ends, or on failure.
        if (it != null) mediaPlayer.stop()
    }
}
