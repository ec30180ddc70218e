/*
 * Builds the notification step of onboarding from hoisted state: the caller owns the notification
 * settings and the loading state, and this screen only forwards changes and clicks. A saved local
 * flag records that finishing was started here. That flag is combined with the caller's loading
 * state to disable the back and close icons and to drive the finish button's loading display. The
 * close icon and the finish button both go through the same finish handler, so either one sets the
 * flag before the caller is told.
 */
package onboarding.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.zalnetor.avt.R
import app.onboarding.LoadingState
import app.presentation.common.AppIconButton
import app.presentation.common.AppPanelBottom
import app.presentation.common.AppTextHeadlineSmall
import app.presentation.common.AppTextTitleSmall
import app.presentation.common.IconAlignment
import io.avt.presentation.settings.NotificationVO as NotificationSettings
import onboarding.OnboardingFinishButton

/**
 * Nothing about the settings is stored here, so a change sent through onNotificationChange shows
 * only after the caller passes a new notificationVO back in.
 */
@Composable
fun OnboardingNotificationContent(
    notificationVO: NotificationSettings,
    onNotificationChange: (NotificationSettings) -> Unit,
    screenState: LoadingState,
    onFinishOnboardingClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Persist disabled state across recompositions and process recreation
    var isButtonPressed by rememberSaveable { mutableStateOf(false) }
    // Loading only counts once the finish action has been triggered from this screen
    val isLoading = isButtonPressed && screenState.isLoading

    // The flag is set before the callback runs, so a loading state that the callback triggers is
    // counted on the next recomposition. For example, if screenState.isLoading is true before any
    // press here, isLoading stays false and every control stays enabled.
    val onFinishClick = {
        isButtonPressed = true
        onFinishOnboardingClick()
    }

    Box(modifier) {
        AppIconButton(
            onClick = onBackClick,
            icon = R.drawable.arrow_left,
            description = stringResource(R.string.button_back_description),
            modifier = Modifier.align(Alignment.TopStart),
            enabled = !isLoading,
            alignment = IconAlignment.START
        )
        // This close icon finishes onboarding, just as the bottom button does, rather than only
        // dismissing the screen.
        AppIconButton(
            onClick = onFinishClick,
            icon = R.drawable.close,
            description = stringResource(R.string.textfield_icon_close_description),
            modifier = Modifier.align(Alignment.TopEnd),
            enabled = !isLoading,
            alignment = IconAlignment.END
        )
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center)
        ) {
            AppTextHeadlineSmall(
                stringResource(R.string.screen_onboarding_notification_headline),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            AppTextTitleSmall(
                stringResource(R.string.screen_onboarding_notification_title),
                textAlign = TextAlign.Center
            )
        }
        AppPanelBottom(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same merged isLoading value and finish handler used by the icons are passed
                // here, so all three controls switch state together.
                OnboardingFinishButton(
                    vo = notificationVO,
                    isLoading = isLoading,
                    onClickNext = onFinishClick,
                    onNotificationSettingsChange = onNotificationChange
                )
            }
        }
    }
}
