package time

import java.util.Locale

object TimeFormatter {
    /** Milliseconds as minutes and seconds, "mm:ss". */
    fun format(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
