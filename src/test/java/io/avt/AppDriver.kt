package io.avt

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import io.avt.db.AppDatabase
import io.avt.db.AppSearchDatabase
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Drives the real app as the start command runs it: MainActivity launched under Robolectric, the
 * visible texts read from the Compose tree, taps on a text or an icon's description, system Back.
 * As a rule it ends the app after each test as the process ending would: the activity closes and
 * the player's service connection goes, so the next test's app starts its own PlaybackService.
 */
class AppDriver : TestRule {

    val compose = createEmptyComposeRule()

    lateinit var scenario: ActivityScenario<MainActivity>

    override fun apply(base: Statement, description: Description): Statement =
        compose.apply(object : Statement() {
            override fun evaluate() {
                try {
                    base.evaluate()
                } finally {
                    close()
                }
            }
        }, description)

    private fun close() {
        if (::scenario.isInitialized) scenario.close()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).boundServiceConnections.toList().forEach { app.unbindService(it) }
        ShadowLooper.idleMainLooper()
        forgetProcess()
    }

    /** Starts MainActivity on a device that is [online] (Robolectric's default network has no internet). */
    fun launch(online: Boolean = true): AppDriver {
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
        return this
    }

    /** Lets the main looper and the background work that feeds the screen run until the texts stop changing. */
    fun settle(rounds: Int = 80) {
        var last = emptyList<String>()
        var stable = 0
        repeat(rounds) {
            Thread.sleep(40)
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            val now = texts()
            stable = if (now == last) stable + 1 else 0
            last = now
            if (stable >= 8) return
        }
    }

    /** Every text and content description on screen (dialogs included), in tree order. */
    fun texts(): List<String> =
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { collect(it, it.boundsInWindow) }

    // Pages of a pager next to the shown one are composed too; only what lies on screen counts.
    private fun collect(node: SemanticsNode, screen: Rect): List<String> {
        val config = node.config
        val bounds = node.boundsInWindow
        val own = if (bounds.width > 0 && bounds.height > 0 && bounds.overlaps(screen)) {
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
                config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        } else {
            emptyList()
        }
        return own.filter { it.isNotBlank() } + node.children.flatMap { collect(it, screen) }
    }

    /** Waits until [text] shows (words load in the background), at most [seconds]. */
    fun await(text: String, seconds: Int = 10): AppDriver {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (text !in texts() && System.currentTimeMillis() < end) settle(rounds = 2)
        return this
    }

    /** Taps the first node showing [text] (or described by it); "BACK" presses the system Back. */
    fun tap(text: String): AppDriver {
        if (text == "BACK") {
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        } else {
            await(text)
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

    /**
     * What the next test's process would start without: the app's databases, FirebaseApp (whose
     * Auth stand-in keeps the signed-in user) and WorkManager are one per process, and the next
     * test's app would take them, words, user and all, from this one.
     */
    private fun forgetProcess() {
        // close() while a query still opens the file on another thread deadlocks in Room, so
        // each database is opened first.
        AppDatabase.INSTANCE?.run { openHelper.writableDatabase; close() }
        AppDatabase.INSTANCE = null
        AppSearchDatabase.INSTANCE?.run { openHelper.writableDatabase; close() }
        AppSearchDatabase.INSTANCE = null
        FirebaseApp.clearInstancesForTest()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Starts the app and goes through onboarding as a new user: Continue signs in anonymously,
     * Beginner is the level, Close skips the reminder; home opens.
     */
    fun launchThroughOnboarding(): AppDriver =
        launch().tap("Continue").tap("Beginner").tap("Close").await("Training tab")

    /** Types [query] into the search field. */
    fun search(query: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(query)
        settle()
    }

    fun assertShown(vararg expected: String) {
        val shown = texts()
        expected.forEach { assertTrue("$it in $shown", it in shown) }
    }

    fun assertNotShown(vararg unexpected: String) {
        val shown = texts()
        unexpected.forEach { assertFalse("$it in $shown", it in shown) }
    }
}
