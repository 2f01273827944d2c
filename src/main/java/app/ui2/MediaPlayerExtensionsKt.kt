/*
 * Coroutine helpers for playing one raw resource on a caller-owned MediaPlayer. awaitCompletion
 * starts playback and suspends until the completion listener fires; playRawResource resets, loads
 * and prepares the player in the fragment's view lifecycle scope, then waits on it.
 */
package app.ui2

import android.media.MediaPlayer
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun MediaPlayer.awaitCompletion() = suspendCancellableCoroutine<Unit> { continuation ->
    setOnCompletionListener {
        continuation.resume(Unit)
    }
    start()
}

fun Fragment.playRawResource(mp: MediaPlayer, rawResId: Int) {
    viewLifecycleOwner.lifecycleScope.launch {
        val afd = resources.openRawResourceFd(rawResId)
        mp.reset()
        afd.use { mp.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        mp.prepare()
        mp.awaitCompletion() // throws on cancellation
    }.invokeOnCompletion {
        // Runs on normal end, failure or cancellation: the listener is cleared every time, and
        // playback stops only when the job ended with a throwable.
        mp.setOnCompletionListener(null)
        if (it != null) {
            mp.stop()
        }
    }
}
