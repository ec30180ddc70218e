package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigates to the route with the options the builder sets.
 */
fun NavController.safeNavigate(route: String, builder: NavOptionsBuilder.() -> Unit) =
    navigate(route, builder)
