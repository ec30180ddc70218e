/*
 * Launches the app through AppDriver on a fixed small xhdpi screen and checks its first screen. A
 * fresh app state shows onboarding, while a state with onboarding saved as completed opens home,
 * where Training is shown.
 */
package io.avt

import io.avt.db.newAppState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The app as the start command starts it: AvtApplication with its graph, then MainActivity.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun firstRunShowsOnboarding() {
        newAppState()
        val texts = app.launch().await("Learn new words every day").texts()
        assertTrue(texts.toString(), "Learn new words every day" in texts)
    }

    @Test
    fun completedOnboardingOpensThePlayerTabOfHome() {
        // The flag is saved before launch, so the app starts past onboarding.
        runBlocking { newAppState().saveOnboardingCompleted() }
        val texts = app.launch().await("Training").texts()
        assertTrue(texts.toString(), "Training" in texts)
    }
}
