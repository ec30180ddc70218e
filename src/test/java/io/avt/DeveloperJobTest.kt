/*
 * Reaches the developer screen by typing "settings" into search after onboarding is saved as done,
 * then checks its date line. The line starts at the machine's date, and Add day moves it one day
 * on. A day count too large for an Int, typed into the days field, leaves the date where it was.
 */
package io.avt

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import io.avt.db.newAppState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

// The developer screen, opened from search.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeveloperJobTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun theQuerySettingsOpensItAndAddDayMovesTheDate() {
        runBlocking { newAppState().saveOnboardingCompleted() }
        app.launch().tap("Search tab")
        app.compose.onNode(hasSetTextAction()).performTextInput("settings")
        // Built from LocalDate.now(), so the expected text follows the machine's date on each run.
        val today = "Date: ${LocalDate.now()}"
        assertTrue(app.texts().toString(), today in app.await(today).texts())
        val tomorrow = "Date: ${LocalDate.now().plusDays(1)}"
        val texts = app.tap("Add day").await(tomorrow).texts()
        assertTrue(texts.toString(), tomorrow in texts)

        // A number too large for an Int is typed into the days field: the date stays.
        app.compose.onNode(hasSetTextAction() and hasText("Days from today")).performTextInput("99999999999")
        // Lets the typed value reach the screen before the date is checked again.
        app.settle()
        assertTrue(app.texts().toString(), tomorrow in app.texts())
    }
}
