package color

/** Puts a colour text into the form Color.parseColor reads ("#RRGGBB" or "#AARRGGBB"). */
object ColorHelper {
    fun normalizeColor(color: String): String {
        val trimmed = color.trim()
        return if (trimmed.startsWith("#")) trimmed else "#$trimmed"
    }
}
