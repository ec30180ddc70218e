/*
 * Compose UI tests for AppButton and AppDialog on Robolectric. Each click handler appends a label
 * to a list, and the list is compared after every node has been clicked. A handler that should not
 * have fired shows up as an extra entry, and one that did not fire shows up as a missing entry.
 */
package app.presentation.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppButtonAndDialogTest {

    /**
     * The compose rule hosts the content in a test activity; setContent can be called only once
     * per test.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun onlyAnEnabledButtonThatIsNotLoadingReportsClicks() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            AppTheme {
                Column {
                    AppButton(text = "Enabled", onClick = { clicks += "enabled" })
                    AppButton(text = "Disabled", enabled = false, onClick = { clicks += "disabled" })
                    AppButton(text = "Loading", loading = true, onClick = { clicks += "loading" })
                }
            }
        }

        compose.onNodeWithText("Enabled").assertIsEnabled().performClick()
        // performClick on a disabled node does not fail the test; what the test checks is that
        // nothing gets recorded.
        compose.onNodeWithText("Disabled").assertIsNotEnabled().performClick()
        // The loading button is not checked as disabled; the test checks only that its click is
        // not reported.
        compose.onNodeWithText("Loading").performClick()

        assertEquals(listOf("enabled"), clicks)
    }

    @Test
    fun dialogButtonsCallConfirmAndDismiss() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            AppTheme {
                AppDialog(
                    visible = true,
                    onConfirmClick = { clicks += "confirm" },
                    onDismissClick = { clicks += "dismiss" },
                    confirmText = "Save",
                    dismiss = "Cancel",
                ) {
                    Text("Dialog body")
                }
            }
        }

        // With visible set to true, the dialog shows the content slot.
        compose.onNodeWithText("Dialog body").assertExists()
        compose.onNodeWithText("Save").performClick()
        compose.onNodeWithText("Cancel").performClick()

        // Because visible stays true, the dialog is still on screen after Save, so Cancel can be
        // clicked. Each handler fires once, in click order.
        assertEquals(listOf("confirm", "dismiss"), clicks)
    }
}
