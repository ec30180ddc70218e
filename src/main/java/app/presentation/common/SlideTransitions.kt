/*
 * Builds navigation enter and exit transitions that slide a screen depending on the route it comes
 * from or goes to. The caller passes one set of routes per direction. The sets are checked in the
 * order left, right, up, down, and the first set that contains the route decides the direction. A
 * route found in none of the sets gets no animation, and every slide lasts 400 ms.
 */
package app.presentation.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Custom slide in transition for navigation purposes, eg. navigate right.
 */
internal fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(
    slideToLeftFromRoutes: Set<String> = emptySet(),
    slideToRightFromRoutes: Set<String> = emptySet(),
    slideToUpFromRoutes: Set<String> = emptySet(),
    slideToDownFromRoutes: Set<String> = emptySet(),
): EnterTransition {
    // The enter transition reads initialState, the route being left, so the direction depends on
    // where the user came from. A null route matches no set and gives EnterTransition.None.
    val route = initialState.destination.route

    // For example, if "a" is in both slideToLeftFromRoutes and slideToRightFromRoutes, arriving
    // from "a" slides left because that branch is checked first.
    return when (route) {
        in slideToLeftFromRoutes -> slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(durationMillis = 400)
        )

        in slideToRightFromRoutes -> slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(durationMillis = 400)
        )

        in slideToUpFromRoutes -> slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = tween(durationMillis = 400)
        )

        in slideToDownFromRoutes -> slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = tween(durationMillis = 400)
        )

        else -> EnterTransition.None
    }
}

/**
 * Custom slide out transition for navigation purposes.
 */
internal fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(
    slideToLeftToRoutes: Set<String> = emptySet(),
    slideToRightToRoutes: Set<String> = emptySet(),
    slideToUpToRoutes: Set<String> = emptySet(),
    slideToDownToRoutes: Set<String> = emptySet(),
): ExitTransition {
    // The exit transition reads targetState, the destination being opened, so the same screen can
    // leave in different directions depending on where navigation goes next.
    val route = targetState.destination.route

    return when (route) {
        in slideToLeftToRoutes -> slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Left,
            animationSpec = tween(durationMillis = 400)
        )

        in slideToRightToRoutes -> slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(durationMillis = 400)
        )

        in slideToUpToRoutes -> slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Up,
            animationSpec = tween(durationMillis = 400)
        )

        in slideToDownToRoutes -> slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Down,
            animationSpec = tween(durationMillis = 400)
        )

        else -> ExitTransition.None
    }
}
