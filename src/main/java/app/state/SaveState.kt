package app.state

/** Outcome of saving a downloaded book. */
enum class SaveState { Saved, AlreadySaved, Failed }
