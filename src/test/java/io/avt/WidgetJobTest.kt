/*
 * Drives the app end to end under Robolectric and checks the home-screen widget it pins. Before
 * launch it writes a nine-day review streak straight into the database. Then it goes through
 * onboarding, adds four words to the vocabulary through the search view model and starts today's
 * training. It pins the widget from the daily list on the shadow AppWidgetManager and checks that
 * the hint goes away. It then renders the widget's layout to read its word and streak counter, and
 * clicks refresh to see a different word.
 */
package io.avt

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.zalnetor.avt.R
import io.avt.db.AppDatabase
import io.avt.db.newAppState
import io.avt.presentation.search.SearchViewModel
import io.avt.presentation.widget.WidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WidgetJobTest {

    @get:Rule
    val app = AppDriver()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every word the widget shows, before and after refresh, is checked against this list.
     */
    private val words = listOf("go", "good", "house", "water")

    @Test
    fun pinningClosesTheHintAndTheWidgetShowsTodaysWordAndTheStreakAndRefreshMovesOn() {
        newAppState()
        saveNineDayStreak()
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        app.launchThroughOnboarding()
        app.scenario.onActivity { activity ->
            val search = ViewModelProvider(activity)[SearchViewModel::class.java]
            words.forEach { search.addToVocabulary(it) }
        }
        // Today's training is started (after 21:00 an unstarted one shows the warning instead).
        app.settle()
        app.await("Your first training is ready").tap("Play").tap("Pause")

        // The day's list in the vocabulary offers the widget; the launcher pins it.
        val widgets = AppWidgetManager.getInstance(context)
        // Makes the shadow manager report that pinning is supported; the single widget id asserted
        // after the tap depends on the pin request going through.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        app.tap("Vocabulary tab").tap("Daily: 4")
        // The hint ends below the screen: the user scrolls the list up first.
        app.compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("Add widget")))
            .performTouchInput { swipe(center, center.copy(y = center.y - 300f)) }
        app.settle()
        // The screen's texts are the failure message, so a missing hint shows what was drawn
        // instead.
        assertTrue(app.texts().toString(), "Add widget" in app.texts())
        app.compose.onNodeWithText("Add widget").performClick()
        app.settle()
        // Exactly one id for WidgetProvider means the tap pinned the widget once.
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java)).size)
        assertFalse(app.texts().toString(), "Add widget" in app.texts())

        // The home screen draws the widget: one of today's words, and the streak past the seven
        // flames as "+2".
        val id = shadowOf(widgets).createWidget(WidgetProvider::class.java, R.layout.widget_layout)
        val view = shadowOf(widgets).getViewFor(id)
        val word = view.findViewById<TextView>(R.id.widget_text)!!.text.toString()
        assertTrue(word, word in words)
        val streak = view.findViewById<TextView>(R.id.widget_counter_text)!!
        assertEquals(View.VISIBLE, streak.visibility)
        // Nine days of reviews against seven flames leaves 9 − 7 = 2 over, hence "+2".
        assertEquals("+2", streak.text.toString())

        view.findViewById<View>(R.id.widget_refresh)!!.performClick()
        app.settle()
        // The view is fetched again by id, so the text read is the one drawn after the refresh.
        val next = shadowOf(widgets).getViewFor(id).findViewById<TextView>(R.id.widget_text)!!.text.toString()
        assertTrue(next, next in words)
        // With four words to pick from, a different word proves refresh moved on and didn't redraw
        // the same one.
        assertNotEquals(word, next)
    }

    // "go" reviewed on each of the nine days before today.
    private fun saveNineDayStreak() {
        // Rows go in through the Room open helper as raw SQL, so each VALUES list must follow the
        // table's column order.
        val db = AppDatabase.getDatabase(context).openHelper.writableDatabase
        // Dates are bound as epoch days, so today minus N is the day N days back.
        val today = LocalDate.now().toEpochDay()
        db.execSQL("INSERT INTO learning_progress VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("p-go", "go", today, 1, "LEARNING", today - 9))
        // Days 1..9 put one review on each of the nine days before today and none today: for epoch
        // day D the rows fall on D − 1 down to D − 9.
        for (day in 1..9) {
            db.execSQL("INSERT INTO learning_reviews VALUES (?, ?, ?, ?)", arrayOf<Any>("r-go-$day", "go", today - day, 1))
        }
    }
}
