/*
 * Runs the app to show its first screen. It starts SchoolServer on its default port and sets the
 * "school.base.url" system property to that server before any activity is built, so requests made
 * during setup go there. It then finds the launcher activity through the package manager and
 * builds it under Robolectric. Finally it lays the window out at 1080×1920, prints the visible
 * texts and saves the drawing as target/start.png.
 */
package com.cyneza.school

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyneza.school.server.SchoolServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (the README's start command): starts the stand-in school server, then,
 * under Robolectric as the app's host, the launcher activity that the manifest names; prints the
 * texts on its screen and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = SchoolServer.start(SchoolServer.DEFAULT_PORT)
        System.setProperty("school.base.url", server.baseUrl())
        println("school server at ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        // first() throws if no activity in the package declares MAIN with the LAUNCHER category.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).first().activityInfo.name
        val activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(android.app.Activity::class.java)).setup().get()
        val root = activity.window.decorView
        // Exact specs fix the decor view at the same 1080×1920 as the bitmap below, so the draw
        // fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("screen: $launcher")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
        server.stop()
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE drops its whole
     * subtree. A TextView with empty text gives its hint instead, or nothing when the hint is null
     * too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull((view.text?.toString() ?: "").ifEmpty { view.hint?.toString() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
