/*
 * Runs the app at a fixed phone size under Robolectric. It walks the launched activity's window
 * and any popup still showing, printing their visible texts, screen first. It then paints both
 * onto one ARGB bitmap, popup over screen, and writes it out as a PNG.
 */
package com.renvivo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `mvn -B test -Dtest=StartApp`. Launches the app through the manifest's
 * launcher intent, prints the texts of the first screen and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity = AppHost.launch()

        val screen = activity.window.decorView
        // A popup that is no longer showing becomes null here, so it is neither printed nor drawn.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView
        println("== ${activity.javaClass.name}")
        listOfNotNull(screen, popup).forEach { printTexts(it) }

        // A zero size, as before any layout pass, would make createBitmap throw, so 1080 is used
        // instead. The height below falls back to 1920 the same way.
        val width = screen.width.takeIf { it > 0 } ?: 1080
        val height = screen.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The screen is drawn first at the canvas origin, so the popup painted after it lands on
        // top.
        screen.draw(canvas)
        // With a 1080 by 1920 screen and a 900 by 600 popup, the translation below is (90, 660).
        popup?.let {
            // The popup window sits centred over the screen.
            canvas.translate((width - it.width) / 2f, (height - it.height) / 2f)
            it.draw(canvas)
        }
        // The path is relative to the working directory, and outputStream fails if the target
        // folder is missing.
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality of 100 has no effect. The use block closes the stream
        // even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    /**
     * Walks depth-first in child order. The early return on a view that is not VISIBLE skips its
     * whole subtree.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        // Texts that are empty or only whitespace are not printed.
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
