/*
 * Turns an HTTP error body into a message that can be shown to the user.
 */
package app.core

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject

private val gson = Gson()

fun extractErrorMessage(errorBody: ResponseBody?): String {
    return try {
        val jsonObject = JSONObject(errorBody!!.string())
        // A "message" field wins over "error". A null body, non-JSON text or a body with neither
        // field all give the fallback, and {"error":"x"} gives x.
        when {
            jsonObject.has("message") -> jsonObject.getString("message")
            jsonObject.has("error")    -> jsonObject.getString("error")
            else                       -> "Something wrong"
        }
    } catch (e: Exception) {
        "Something wrong"
    }
}

object ErrorMessageParser {
    fun extractErrorMessage(errorBody: ResponseBody?): String = app.core.extractErrorMessage(errorBody)

    fun parse(errorBody: ResponseBody?): String = app.core.extractErrorMessage(errorBody)
}
