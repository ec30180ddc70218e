package app.presentation.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Pop transitions reuse the forward ones, and exit passes fromRight before fromLeft, the reverse
 * of enter's argument order.
 */
/**
 * Screens navigated to from incomingDestinations slide in from the right; navigating on to
 * outgoingDestinations slides this screen out to the left, and back the other way on return.
 */
fun NavGraphBuilder.addScreen(
    route: String,
    incomingDestinations: Set<String> = emptySet(),
    outgoingDestinations: Set<String> = emptySet(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composableSlide(route, incomingDestinations, outgoingDestinations, content)

fun NavGraphBuilder.composableSlide(
    routeName: String,
    fromLeft: Set<String> = emptySet(),
    fromRight: Set<String> = emptySet(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) =
    composable(
        route = routeName,
        enterTransition = {
            enterTransition(fromLeft, fromRight)
        },
        exitTransition = {
            exitTransition(fromRight, fromLeft)
        },
        popEnterTransition = {
            enterTransition(fromLeft, fromRight)
        },
        popExitTransition = {
            exitTransition(fromRight, fromLeft)
        },
        content = content
    )
