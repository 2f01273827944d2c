/*
 * Checks WorkManager's network constraint controllers against network states faked through
 * Robolectric's ConnectivityManager shadow. network() sets the active NetworkInfo and the
 * capabilities of the active network in one step, so both sources describe the same state. A spec
 * counts as constrained, and so held back, while the network fails the spec's required type. Most
 * checks build a new controller after changing the network.
 */
package app.work.constraints

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkControllersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The executor runs each task at once on the calling thread, so controller work needs no
     * looper or background thread.
     */
    private val executor = WorkManagerTaskExecutor { it.run() }

    /**
     * Each spec carries only a required network type.
     */
    private fun spec(type: NetworkType) = WorkSpec("id", "Worker").apply {
        constraints = Constraints.Builder().setRequiredNetworkType(type).build()
    }

    private fun network(connected: Boolean, validated: Boolean, metered: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // A mobile network stands for metered and wifi for unmetered, matching the NOT_METERED
        // capability added below.
        val type = if (metered) ConnectivityManager.TYPE_MOBILE else ConnectivityManager.TYPE_WIFI
        // Arguments are state, type, subtype 0, available, then connected, so availability is true
        // even when disconnected.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, type, 0, true, connected))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // INTERNET is always present; VALIDATED and NOT_METERED depend on the flags.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (!metered) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun connectedWorkWaitsUntilTheNetworkIsConnectedAndValidated() {
        val controller = NetworkConnectedController(context, executor)
        network(connected = false, validated = false, metered = false)
        // With no connection, work that needs CONNECTED is held back.
        assertTrue(controller.isWorkSpecConstrained(spec(NetworkType.CONNECTED)))
        assertFalse("work without the constraint never waits", controller.isWorkSpecConstrained(spec(NetworkType.NOT_REQUIRED)))

        network(connected = true, validated = false, metered = false)
        // Connected but unvalidated still holds CONNECTED work back.
        assertTrue(NetworkConnectedController(context, executor).isWorkSpecConstrained(spec(NetworkType.CONNECTED)))

        network(connected = true, validated = true, metered = false)
        // Connected and validated lets it run.
        assertFalse(NetworkConnectedController(context, executor).isWorkSpecConstrained(spec(NetworkType.CONNECTED)))
    }

    @Test
    fun meteredWorkRunsOnlyOnAConnectedMeteredNetwork() {
        network(connected = true, validated = true, metered = false)
        // An unmetered network holds METERED work back.
        assertTrue(NetworkMeteredController(context, executor).isWorkSpecConstrained(spec(NetworkType.METERED)))

        network(connected = true, validated = true, metered = true)
        val controller = NetworkMeteredController(context, executor)
        // On a connected, validated, metered network METERED work runs.
        assertFalse(controller.isWorkSpecConstrained(spec(NetworkType.METERED)))
        // The metered controller does not hold back a spec that asks for CONNECTED instead.
        assertFalse(controller.isWorkSpecConstrained(spec(NetworkType.CONNECTED)))
    }
}
