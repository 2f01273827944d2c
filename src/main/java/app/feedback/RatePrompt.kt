package app.feedback

/**
 * The rate prompt that a tap may bring before a feature opens: due on the [start]th tap, then on
 * every [frequency]th tap after it, until the user has rated at or above the dialog's threshold.
 */
object RatePrompt {
    sealed class Result {
        /** The rate dialog was shown and has closed; callers skip the interstitial for this tap. */
        object Shown : Result()

        /** No dialog this time. */
        object NotShown : Result()
    }

    fun isDue(taps: Int, start: Long, frequency: Long, ratedWell: Boolean): Boolean {
        if (ratedWell || start <= 0 || taps < start) return false
        return taps.toLong() == start || (frequency > 0 && (taps - start) % frequency == 0L)
    }
}
