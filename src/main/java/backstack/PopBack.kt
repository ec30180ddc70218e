package backstack

import androidx.navigation.NavController

/**
 * The info panel's settings action: opens the settings route.
 */
fun popBack(navController: NavController) {
    navController.navigate("settings")
}
