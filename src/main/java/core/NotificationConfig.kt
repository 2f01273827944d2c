package core

/** What the daily reminder shows: its small icon, title and text (resource ids). */
data class NotificationConfig(val iconRes: Int, val titleRes: Int, val contentRes: Int)
