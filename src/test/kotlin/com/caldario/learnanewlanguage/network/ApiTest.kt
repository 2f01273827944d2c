/*
 * Checks that ImageRepository, built on the real NetworkModule client and API, turns a word id
 * into an image URL on ContentServer's base URL. The flow is collected on an unconfined coroutine
 * while the test thread pumps the main looper. The server starts once, before any test in the
 * class.
 */
package com.caldario.learnanewlanguage.network

import android.app.Application
import android.os.Looper
import app.di2.NetworkModule
import com.caldario.learnanewlanguage.ui.main.ImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiTest {
    private val module = NetworkModule()
    /**
     * Each provide call feeds the next: interceptor into client, then client and JSON into the
     * API.
     */
    private val client = module.provideOkHttpClient(module.provideProjectInterceptor())
    private val api = module.provideApi(client, module.provideJson())

    @Test
    fun wordImageUrlComesFromTheFirstImageDomain() {
        var url: String? = null
        // Unconfined starts collecting on the test thread at once. The first emitted value ends
        // the wait below.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { ImageRepository(api).getImageUrlFlow(1).collect { url = it } }
        // Polls for up to 5 seconds, idling the main looper every 10 ms. On timeout url stays null
        // and the assertion fails.
        val deadline = System.currentTimeMillis() + 5_000
        while (url == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        job.cancel()
        assertEquals(ContentServer.baseUrl + "v1/images/1.png", url)
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ContentServer.start() }
    }
}
