package com.caldario.learnanewlanguage.network

import android.app.Application
import app.di2.NetworkModule
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiTest {
    private val module = NetworkModule()
    private val client = module.provideOkHttpClient(module.provideProjectInterceptor())
    private val api = module.provideApi(client, module.provideJson())

    @Test
    fun wordListsAndImageDomainComeFromTheSetBaseUrl() = runBlocking {
        val words = api.getLanguageWords("es")
        assertEquals("hola", words.body()!![0].words!!.first { it.keywordId == 1 }.keyword)
        assertFalse(api.getLanguageWords("xx").isSuccessful)

        val image = api.getImageDomain().first { it.type == "image" }
        val url = image.imageUrl(1)
        assertEquals(ContentServer.baseUrl + "v1/images/1.png", url)
        client.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("image/png", it.header("Content-Type"))
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ContentServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ContentServer.stop()
    }
}
