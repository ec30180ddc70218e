package io.avt

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.robolectric.shadows.ShadowLooper

/**
 * Drives the real app as the start command runs it: MainActivity launched under Robolectric, the
 * visible texts read from the Compose tree, taps on a text or an icon's description, system Back.
 */
class AppDriver(private val compose: ComposeTestRule) {

    lateinit var scenario: ActivityScenario<MainActivity>

    fun launch(): AppDriver {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
        return this
    }

    /** Lets the main looper and the background work that feeds the screen run until the texts stop changing. */
    fun settle(rounds: Int = 40) {
        var last = emptyList<String>()
        var stable = 0
        repeat(rounds) {
            Thread.sleep(25)
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            val now = texts()
            stable = if (now == last) stable + 1 else 0
            last = now
            if (stable >= 4) return
        }
    }

    /** Every text and content description on screen (dialogs included), in tree order. */
    fun texts(): List<String> =
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { collect(it) }

    private fun collect(node: SemanticsNode): List<String> {
        val config = node.config
        val own = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        return own.filter { it.isNotBlank() } + node.children.flatMap { collect(it) }
    }

    /** Taps the first node showing [text] (or described by it); "BACK" presses the system Back. */
    fun tap(text: String): AppDriver {
        if (text == "BACK") {
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        } else {
            compose.onAllNodes(hasText(text) or hasContentDescription(text))[0].performClick()
        }
        settle()
        return this
    }

    fun screenshot(file: File) {
        file.parentFile?.mkdirs()
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
