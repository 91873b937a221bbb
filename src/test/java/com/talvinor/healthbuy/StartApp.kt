package com.talvinor.healthbuy

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the stubs/ server, launches the app as a new user, prints
 * each screen it passes from the splash to the intro video and writes a screenshot of the last.
 * Not part of the test run; `mvn test -Dtest=StartApp` runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        println("stubs/ server: ${server.baseUrl()}")
        launch()
        var shown: Int? = null
        waitUntil("the intro video", 30000) {
            // Each destination prints once, when its page has resumed; one left before its page
            // resumed never prints.
            currentDestination()?.takeIf { it != shown && currentPage()?.isResumed == true }?.let {
                shown = it
                println("screen: ${navHost.navController.currentDestination?.label} (${currentPage()?.javaClass?.simpleName})")
            }
            shown == R.id.videoFragment
        }
        val root = activity.window.decorView
        // NATIVE graphics mode makes draw produce real pixels at the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screenshot.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
