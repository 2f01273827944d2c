package translate

/** The translation status before any download or translation has started. */
object IdleStatus
