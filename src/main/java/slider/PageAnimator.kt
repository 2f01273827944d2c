package slider

/** Drives a bound page: [start] when it is bound, [setProgress] with the pager's scroll position. */
interface PageAnimator {
    fun start()

    fun setProgress(progress: Float)
}
