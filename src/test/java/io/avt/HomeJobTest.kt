/*
 * Walks home after onboarding. Each tab's content description switches to a tab showing its own
 * title and texts. Upgrade to Premium opens the paywall, and Back returns home. Profile opens
 * settings, recognized by Words per day.
 */
package io.avt

import io.avt.db.newAppState
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Home's tabs, its premium button and its profile button.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeJobTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun tabsSwitchAndTheTopButtonsOpenPaywallAndSettings() {
        newAppState()
        app.launchThroughOnboarding()
        assertTrue(app.tap("Search tab").texts().containsAll(listOf("Search", "Search for a word")))
        assertTrue(app.tap("Vocabulary tab").texts().containsAll(listOf("Vocabulary", "Favorites")))
        assertTrue(app.tap("Training tab").texts().containsAll(listOf("Training", "Let's build your vocabulary")))
        val paywall = app.tap("Upgrade to Premium").await("Subscription").texts()
        assertTrue(paywall.toString(), paywall.containsAll(listOf("Subscription", "Free")))
        // Awaiting the Training tab confirms home is back before Profile is tapped.
        app.tap("BACK").await("Training tab")
        val settings = app.tap("Profile").await("Words per day").texts()
        assertTrue(settings.toString(), "Words per day" in settings)
    }
}
