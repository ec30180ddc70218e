/*
 * Opens settings through onboarding and home's Profile button, then changes each row as a user
 * would and checks both the screen and the stored values. It covers words per day and the pause
 * between words through a slider dialog, the app language, the reminder switch and its time
 * picker, Google sign-in and sign-out, and the privacy policy link. openSettings returns the
 * repository from newAppState for reading saved values. Reminder settings are read instead through
 * the running activity's SchedulerService.
 */
package io.avt

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.zalnetor.avt.R
import app.auth2.buildSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import io.avt.db.AppStateRepository
import io.avt.db.newAppState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import scheduler.SchedulerService

// Settings, opened from home's profile button after onboarding.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsJobTest {

    @get:Rule
    val app = AppDriver()

    // Through onboarding (an anonymous sign-in, a level, no reminder) to home, then its profile button.
    private fun openSettings(): AppStateRepository {
        val state = newAppState()
        app.launchThroughOnboarding()
        // The Words per day row is awaited as the sign that the settings screen has been drawn.
        app.tap("Profile").await("Words per day")
        return state
    }

    // The slider of the dialog on screen, moved as an accessibility service would.
    private fun slide(to: Float) {
        // Finds the single node that has a SetProgress action, and sends it the value directly
        // with no touch position; onNode fails if two sliders are on screen.
        app.compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(to) }
        app.settle()
    }

    private fun texts(): List<String> = app.texts()

    @Test
    fun dailyWordsSilenceAndLanguageAreSaved() {
        val state = openSettings()

        app.tap("Words per day").await("Save")
        slide(10f)
        // Save closes the dialog, and the row then shows the new value.
        app.tap("Save").await("10")
        assertTrue(texts().toString(), "10" in texts())
        assertEquals(10, runBlocking { state.solsaLinDataFlow.first().solsaLinLexemeNumber })

        app.tap("Pause between words").await("Save")
        slide(6f)
        app.tap("Save").await("6 s")
        assertTrue(texts().toString(), "6 s" in texts())
        // The stored pause is the slider's 6 seconds.
        assertEquals(6, runBlocking { state.silenceDurationSecFlow.first() })

        app.tap("Edit locale").await("Español")
        // The row shows the chosen language with its flag.
        app.tap("Español").await("Español 🇪🇸")
        assertTrue(texts().toString(), "Español 🇪🇸" in texts())
    }

    @Test
    fun reminderOnWithATimeThenOff() {
        openSettings()
        // Granted after the first start, so that start leaves the reminder off.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Read from the activity, so the check sees the scheduler that the running app uses.
        lateinit var scheduler: SchedulerService
        app.scenario.onActivity { scheduler = it.schedulerService }
        // The reminder starts Off.
        assertTrue(texts().toString(), "Off" in texts())

        // isToggleable finds the single switch on screen; turning it on opens a time picker.
        app.compose.onNode(isToggleable()).performClick()
        app.settle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("07:30")
        assertTrue(texts().toString(), "07:30" in texts())
        // settingsFlow2 holds the picked 07:30 with the reminder enabled.
        assertEquals(SchedulerService.Settings(7, 30, true), runBlocking { scheduler.settingsFlow2.first() })

        app.compose.onNode(isToggleable()).performClick()
        app.await("Off")
        // Turning the switch off replaces the time with Off, both on screen and in storage.
        assertTrue(texts().toString(), "Off" in texts() && "07:30" !in texts())
        assertFalse(runBlocking { scheduler.settingsFlow2.first() }.notificationEnabled)
    }

    @Test
    fun googleSignInAndSignOutChangeTheProfile() {
        openSettings()
        lateinit var activity: Activity
        app.scenario.onActivity { activity = it }

        app.tap("Sign in with Google")
        // Settles in rounds of two until the sign-in flow has launched its IntentSender; the loop
        // has no time limit and ends only once a request is recorded.
        while (shadowOf(activity).lastIntentSenderRequest == null) app.settle(rounds = 2)
        // The account chooser of the stand-in answers with the Intent its PendingIntent holds.
        val request = shadowOf(activity).lastIntentSenderRequest
        // A new sign-in request with the same web client id gives a PendingIntent, and the Intent
        // it holds is returned as the chooser's answer.
        val chooser = Identity.getSignInClient(activity)
            .beginSignIn(buildSignInRequest(activity.getString(R.string.default_web_client_id)))
            .result.pendingIntent
        // RESULT_OK with that Intent, under the request's code, completes sign-in through the
        // activity's result handling.
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, shadowOf(chooser).savedIntent)
        app.await(SignInClient.LOCAL_ACCOUNT_EMAIL)
        assertTrue(texts().toString(), "Signed in as" in texts() && SignInClient.LOCAL_ACCOUNT_EMAIL in texts())

        // The account row shows its loading state until the sign-in's follow-up work ends.
        app.compose.waitUntil(timeoutMillis = 30_000) {
            // Sign out becomes enabled only after the follow-up work, so the wait allows up to 30
            // seconds.
            app.compose.onAllNodes(hasText("Sign out") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        app.tap("Sign out").await("Sign in with Google")
        // After sign-out the email is gone and the sign-in button is back.
        assertTrue(texts().toString(), "Sign in with Google" in texts() && SignInClient.LOCAL_ACCOUNT_EMAIL !in texts())
    }

    // The feedback row's way to the feedback screen is FeedbackJobTest's.
    @Test
    fun privacyPolicyRowSendsAViewIntent() {
        openSettings()
        // The scrollable container is scrolled to the privacy row first, in case the row lies
        // below the visible area.
        app.compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Privacy policy"))
        app.tap("Privacy policy")
        lateinit var started: Intent
        // nextStartedActivity returns the Intent that the row's tap started.
        app.scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Only the scheme is checked, not the address itself.
        assertEquals("https", started.data!!.scheme)
    }
}
