package app.core

/** The rate dialog's caller: runs once the dialog has closed, or at once when it is not shown. */
fun interface RateClickListener {
    fun onClick()
}
