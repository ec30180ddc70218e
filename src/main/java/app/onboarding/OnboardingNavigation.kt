/*
 * Registers the onboarding destination in a navigation graph and shows the onboarding screen
 * there. The extension declares a sliding route named onboarding, wraps its content in a
 * dark-background scope, obtains the view model through Hilt and passes both callbacks straight to
 * the screen. The object gives the same registration as a plain function taking the builder.
 */
package app.onboarding

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.presentation.common.WithLocalDarkBackground
import app.presentation.common.composableSlide
import io.avt.presentation.onboarding.OnboardingScreen
import io.avt.presentation.onboarding.OnboardingViewModel

fun NavGraphBuilder.addOnboardingRouting(
    onGoToMainScreen: () -> Unit,
    setBackgroundHorizontalOffsetFraction: (Float) -> Unit
) {

    // Moving on to the main route slides onboarding out to the left.
    composableSlide(
        "onboarding",
        fromRight = setOf("main/{page}/{query}")
    ) {
        WithLocalDarkBackground(dark = true) {

            // hiltViewModel ties the view model to this back stack entry, so recomposition reuses
            // the same instance while the route stays on the stack.
            val viewModel: OnboardingViewModel = hiltViewModel()

            OnboardingScreen(
                viewModel = viewModel,
                onGoToMainScreen = onGoToMainScreen,
                setBackgroundHorizontalOffsetFraction = setBackgroundHorizontalOffsetFraction
            )
        }
    }
}

/**
 * The onboarding route under the names AppNavHost calls.
 */
object OnboardingNavigation {
    /**
     * Only reorders the call; onNavigationProgressChange is passed as the background offset
     * setter.
     */
    fun addOnboardingRouting(
        builder: NavGraphBuilder,
        onNavigateToMain: () -> Unit,
        onNavigationProgressChange: (Float) -> Unit
    ) = builder.addOnboardingRouting(onNavigateToMain, onNavigationProgressChange)
}
