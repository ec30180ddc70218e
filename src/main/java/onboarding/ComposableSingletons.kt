/*
 * Keeps three composable lambdas as single shared instances. One renders OnboardingWelcomeContent
 * in a fixed idle state, and the other two render centered welcome texts from string resources
 * inside an AnimatedVisibilityScope.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.onboarding.AuthProvider
import app.presentation.common.AppTextHeadlineSmall
import app.presentation.common.AppTextTitleSmall
import androidx.compose.ui.text.style.TextAlign

object ComposableSingletons {
    /**
     * Inputs are fixed: not busy, an undefined auth provider, startVisible set to true and no-op
     * callbacks, so clicks in this render change nothing.
     */
    val previewLambda: @Composable (BoxScope.() -> Unit) = {
        OnboardingWelcomeContent(
            isBusy = false,
            accountState = AuthProvider.UNDEFINED,
            onNextClick = {},
            onLocaleClick = {},
            onSignInWithGoogleClick = {},
            modifier = Modifier.fillMaxSize(),
            startVisible = true,
        )
    }

    val welcomeTitleLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        AppTextTitleSmall(
            text = stringResource(R.string.screen_onboarding_welcome_title_1),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Unlike the title, the headline fills the full width, so its centering applies across the
     * whole row and not only within the text's own width.
     */
    val welcomeHeadlineLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        AppTextHeadlineSmall(
            text = stringResource(R.string.screen_onboarding_welcome_headline),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
