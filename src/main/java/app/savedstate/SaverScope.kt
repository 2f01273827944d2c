package app.savedstate

/** The scope a saver's save function runs in. */
interface SaverScope
