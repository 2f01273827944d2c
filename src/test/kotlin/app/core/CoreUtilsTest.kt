/*
 * Checks two helpers: AndroidUtils reads colours from remote config keys, with null or a default
 * when a key is unset or invalid, and tells whether an activity is still alive; ErrorMessageParser
 * takes the error text out of a JSON response body, falling back to a fixed message. Each
 * assertion shows one case of the input, as a worked example.
 */
package app.core

import android.app.Application
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreUtilsTest {
    @Test
    fun coloursComeFromRemoteConfigKeysAndErrorMessagesFromJsonBodies() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("title_color" to "FF0000", "bad_color" to "#nothex"))
        // The argument is the remote config key, not the colour; its value "FF0000" has no leading
        // '#' and still parses to red.
        assertEquals(Color.RED, AndroidUtils.parseColorOrNull("title_color"))
        // A value that is not hex gives null; an unset key gives the default passed in.
        assertNull(AndroidUtils.parseColorOrNull("bad_color"))
        assertEquals(Color.BLUE, AndroidUtils.parseColorOrDefault("unset_color", Color.BLUE))

        assertEquals("bad token", ErrorMessageParser.parse("""{"error":"bad token"}""".toResponseBody()))
        // When a body has both fields, the message field is used.
        assertEquals("first", """{"message":"first","error":"second"}""".toResponseBody().extractErrorMessage())
        // A body that is not JSON and a null body both give the fixed fallback text.
        assertEquals("Something wrong", ErrorMessageParser.extractErrorMessage("<html>".toResponseBody()))
        assertEquals("Something wrong", ErrorMessageParser.parse(null))
    }

    @Test
    fun aliveChecksFollowTheActivityLifecycle() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        assertTrue(AndroidUtils.isActivityAlive(controller.get()))
        controller.destroy()
        // After destroy the same activity is no longer alive; a null activity is not alive either.
        assertFalse(AndroidUtils.isActivityAlive(controller.get()))
        assertFalse(AndroidUtils.isActivityAlive(null))
    }
}
