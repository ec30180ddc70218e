package app.onboarding

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.presentation.common.WithLocalDarkBackground
import app.presentation.common.composableSlide
import io.avt.presentation.onboarding.OnboardingScreen
import io.avt.presentation.onboarding.OnboardingViewModel

/**
 * Both callbacks are passed straight through to OnboardingScreen.
 */
fun NavGraphBuilder.addOnboardingRouting(
    onGoToMainScreen: () -> Unit,
    setBackgroundHorizontalOffsetFraction: (Float) -> Unit
) {

    // slideRoutes lists the main route pattern, which composableSlide pairs with this route.
    composableSlide<String>(
        "onboarding",
        slideRoutes = setOf("main/{page}/{query}")
    ) {
        WithLocalDarkBackground(enableClouds = true) {

            // hiltViewModel scopes the ViewModel to this back-stack entry, so it survives
            // recomposition and configuration changes.
            val viewModel: OnboardingViewModel = hiltViewModel()

            OnboardingScreen(
                viewModel = viewModel,
                onGoMain = onGoToMainScreen,
                setBackgroundHorizontalOffsetFraction = setBackgroundHorizontalOffsetFraction
            )
        }
    }
}
