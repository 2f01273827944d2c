/*
 * Builds a Firebase ComponentRuntime from the app context, a library component for "app" at "1.0",
 * a versioned component for "kotlin" whose version comes from VersionInfo, and the
 * UserAgentProvider component. It then asks for UserAgentSource and checks that its user agent
 * lists exactly these two name/version entries, separated by spaces.
 */
package app.libraries

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserAgentTest {
    @Test
    fun userAgentListsEveryRegisteredLibrary() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The executor runs each task at once on the calling thread, so the runtime is ready when
        // build() returns.
        val runtime = ComponentRuntime.builder { it.run() }
            .addComponent(Component.of(context, Context::class.java))
            .addComponent(LibraryComponents.createLibraryComponent("app", "1.0"))
            .addComponent(LibraryComponents.createVersionedComponent("kotlin") { VersionInfo.getVersion() })
            .addComponent(UserAgentProvider.component())
            .build()

        val userAgent = runtime.get(UserAgentSource::class.java).userAgent

        // Compared as a set, so the order of entries is free but each expected one must be there
        // and nothing else.
        assertEquals(setOf("app/1.0", "kotlin/${KotlinVersion.CURRENT}"), userAgent.split(' ').toSet())
    }
}
