package app.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.avt.presentation.paywall.PaywallScreen

// Registers and opens the paywall route: home's premium button, the word card's upgrade and
// settings' upgrade reach it through navigateToPaywall.
object PaywallNavigation {
    fun addPaywallRouting(builder: NavGraphBuilder, onBack: () -> Unit) {
        builder.composable("paywall") {
            PaywallScreen(hiltViewModel(), onBack)
        }
    }

    fun navigateToPaywall(navController: NavController) {
        navController.navigate("paywall")
    }
}
