package app.visibility

/** Names an ad container so the visibility rules can leave it out. */
interface ViewBinder
