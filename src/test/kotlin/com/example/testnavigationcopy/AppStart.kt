package com.example.testnavigationcopy

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.findNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: plugs the DCU stand-in in, launches MainActivity with the launcher intent under Robolectric,
 * prints the shown destination and texts, and writes target/screenshot.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Attaching before launch lets the port be opened when the activity resumes.
        AppHarness.attachDcu()
        AppHarness.launch().use { scenario ->
            AppHarness.idle(1000)
            scenario.onActivity { activity ->
                val root = activity.window.decorView.rootView
                val destination = activity.findNavController(R.id.navHost).currentDestination
                // The label may be null, so the navigator name takes its place; the !! fails the
                // test if no destination is shown.
                println("Shown screen: ${destination?.label ?: destination?.navigatorName} " +
                    activity.resources.getResourceEntryName(destination!!.id))
                println("Visible texts: ${AppHarness.texts(root)}")
                AppHarness.latestDialog()?.takeIf { it.isShowing }?.let {
                    println("Dialog texts: ${AppHarness.texts(it.window!!.decorView)}")
                }
                // Bitmap.createBitmap rejects a zero width or height, which a root that was never
                // laid out would give, so each is raised to at least 1.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: target/screenshot.png")
            }
        }
    }
}
