package com.caldario.learnanewlanguage

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.ContentServer
import java.io.File

/**
 * The program's start (README): the content server stand-in, then the real App and its launcher activity
 * under Robolectric, run until the first screen that waits for the user; prints what shows and writes
 * target/start.png. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        ContentServer.start()
        val activity = AppDriver.launch()
        println("Activity: ${activity.javaClass.name}")
        println("Fragments: ${AppDriver.fragments(activity).joinToString { it.javaClass.simpleName }}")
        println("Texts: ${AppDriver.visibleTexts(activity).joinToString(" | ")}")
        val png = File("target/start.png")
        AppDriver.screenshot(activity, png)
        println("Screen: ${png.absolutePath}")
    }
}
