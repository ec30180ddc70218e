package prompt

import androidx.navigation.NavController

/**
 * Fired when the day's playlist finishes: opens the training-completed screen.
 */
fun navigateToNotificationPrompt(navController: NavController) {
    navController.navigate("trainingcompleted")
}
