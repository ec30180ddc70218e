package io.avt

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowActivity
import org.robolectric.Shadows.shadowOf

/**
 * The start command (see README): starts AvtApplication and MainActivity under Robolectric, writes
 * target/start/00.png and 00.txt (the visible texts), then taps each argument in order ("BACK" is
 * the system Back), writing NN.png and NN.txt after each.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        StartAppRun.taps = args.toList()
        val result = JUnitCore.runClasses(StartAppRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppRun {
    @get:Rule
    val app = AppDriver()

    @Test
    fun walk() {
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        // The device's media volume is up, so Play plays rather than warning that the sound is off.
        ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)!!
            .setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        app.launch()
        fun record(step: Int, label: String) {
            val name = "%02d".format(step)
            app.screenshot(File(out, "$name.png"))
            val texts = app.texts()
            File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
            println("[$name] $label\n  " + texts.joinToString(" | "))
        }
        record(0, "start")
        taps.forEachIndexed { index, text ->
            app.tap(text)
            answerAccountChooser()
            record(index + 1, "after tapping \"$text\"")
        }
    }

    private var answered: ShadowActivity.IntentSenderRequest? = null

    // The host's part of Google sign-in: as the stand-in's account chooser, answers a new
    // IntentSender request with its one account, the Intent that the sign-in PendingIntent holds.
    private fun answerAccountChooser() {
        lateinit var activity: Activity
        app.scenario.onActivity { activity = it }
        val request = shadowOf(activity).lastIntentSenderRequest
        if (request == null || request === answered) return
        answered = request
        val waiting = app.texts()
        val chooser = (request.intentSender as RoboIntentSender).pendingIntent
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, shadowOf(chooser).savedIntent)
        // The app shows its loading state until the sign-in's work ends: wait for the screen to change.
        val end = System.currentTimeMillis() + 10_000
        while (app.texts() == waiting && System.currentTimeMillis() < end) app.settle(rounds = 2)
        app.settle()
    }

    companion object {
        // Robolectric loads this class again in its sandbox, so StartApp.main hands the taps over
        // through a system property.
        var taps: List<String>
            get() = System.getProperty("start.taps").orEmpty().split('\u0001').filter { it.isNotEmpty() }
            set(value) { System.setProperty("start.taps", value.joinToString("\u0001")) }
    }
}
