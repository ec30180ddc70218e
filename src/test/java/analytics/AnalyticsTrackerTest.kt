/*
 * Checks that a tracked event reaches Firebase Analytics with its name, its source screen and its
 * parameters. The message that Firebase logs under its own tag is read back through Robolectric's
 * ShadowLog.
 */
package analytics

import androidx.test.core.app.ApplicationProvider
import app.data.LexemeTagKind
import com.google.firebase.FirebaseApp
import io.avt.analytics.PlayerRepeatPressedEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTrackerTest {

    @Test
    fun eventIsLoggedWithItsSourceAndParameters() {
        // The default FirebaseApp is set up before provideAnalytics is called.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        AnalyticsModule.provideAnalytics().track(PlayerRepeatPressedEvent(LexemeTagKind.FavoritesKind))
        // Only the last line under the tag is compared, so earlier Firebase log lines do not
        // affect the test.
        assertEquals(
            "Logging event: player_repeat_pressed {selected_tag_id=#_favorites, source=player_screen}",
            ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg
        )
    }
}
