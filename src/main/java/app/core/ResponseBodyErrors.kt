/*
 * Lets a nullable body call extractErrorMessage as its receiver.
 */
package app.core

import okhttp3.ResponseBody

fun ResponseBody?.extractErrorMessage(): String = extractErrorMessage(this)
