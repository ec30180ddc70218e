/*
 * Drives the app through its onboarding screens with AppDriver and then reads what was saved back
 * from the repository that newAppState returns. One test picks a level and a reminder time,
 * answers the time picker and the notification permission request, and checks home, the anonymous
 * user, the level, the reminder settings and the completed flag. The other test closes the
 * reminder page and checks that the level is stored and notifications stay off.
 */
package io.avt

import android.Manifest
import android.app.Application
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.lexeme3.RecommendationDataStore.SkillLevel
import com.google.firebase.auth.FirebaseAuth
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

// Onboarding from the welcome page to home.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingJobTest {

    @get:Rule
    val app = AppDriver()

    @Test
    fun nextLevelAndReminderTimeOpenHomeAndSaveThem() {
        // Created before launch, so the checks at the end can read the saved level, reminder
        // settings and onboarding flag through this object.
        val state = newAppState()
        app.launch().tap("Continue")
        // The level buttons lie on screen, not cut off by the bottom panel.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Beginner", "Intermediate", "Advanced")))
        app.tap("Intermediate").tap("Allow notifications")
        // Tapping Allow notifications opens a TimePickerDialog; the cast fails the test if the
        // latest dialog is of another kind.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the app act on the chosen time before the permission request it raised is answered.
        app.settle()
        grantTheRequestedPermission()
        val texts = app.await("Training tab").texts()
        assertTrue(texts.toString(), "Training" in texts)
        // Onboarding has signed in anonymously; the !! fails the test if no user is signed in at
        // all.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        runBlocking {
            assertEquals(SkillLevel.INTERMEDIATE, state.recommendationDataFlow.first().skillLevel)
            // The 7:45 picked above, with the reminder enabled.
            assertEquals(SchedulerService.Settings(7, 45, true), state.getSettingsFlow().first())
            assertTrue(state.state.first().onboardingCompleted)
        }
    }

    // The user allows notifications when the app asks, after picking the time.
    private fun grantTheRequestedPermission() = app.scenario.onActivity { activity ->
        val request = shadowOf(activity).lastRequestedPermission!!
        // Exactly one permission, POST_NOTIFICATIONS, is expected in the last request the shadow
        // recorded.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The result goes back with the request's own code, so the activity matches it to the
        // request it made.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
    }

    @Test
    fun closeOnTheReminderPageFinishesWithoutAReminder() {
        val state = newAppState()
        // Close is tapped without opening the time picker, and home must still appear.
        val texts = app.launch().tap("Continue").tap("Beginner").tap("Close").await("Training tab").texts()
        assertTrue(texts.toString(), "Training" in texts)
        runBlocking {
            assertEquals(SkillLevel.BEGINNER, state.recommendationDataFlow.first().skillLevel)
            // With no time picked, the reminder stays disabled.
            assertFalse(state.getSettingsFlow().first().notificationEnabled)
        }
    }
}
