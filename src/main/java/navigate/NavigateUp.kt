package navigate

import androidx.navigation.NavController

/**
 * The info panel's feedback action: opens the feedback route.
 */
fun navigateUp(navController: NavController) {
    navController.navigate("feedback")
}
