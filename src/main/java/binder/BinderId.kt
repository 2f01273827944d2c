package binder

import app.visibility.ViewBinder

/** An ad container named by number. */
data class BinderId(val id: Int) : ViewBinder
