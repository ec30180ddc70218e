/*
 * Adds the lexeme detail screen to a Compose navigation graph and opens it by id. The object only
 * forwards to the two extension functions. navigateToLexeme fills the route template through
 * LexemeRoute. The screen gets its view model from Hilt and draws on a dark background.
 */
package app.lexeme2

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.lexeme.ui.LexemeScreen
import app.navigation.safeNavigate
import app.presentation.common.addScreen
import app.presentation.common.WithLocalDarkBackground

/**
 * The entry points the navigation host calls; each passes its callbacks on to the functions below.
 */
internal object LexemeNavigation {
    fun addLexemeRouting(
        builder: NavGraphBuilder,
        onBack: () -> Unit,
        onNavigateToLinkedLexemeSearch: (searchQuery: String) -> Unit,
        onNavigateToPaywall: () -> Unit,
    ) = builder.addLexemeRouting(onBack, onNavigateToLinkedLexemeSearch, onNavigateToPaywall)

    fun navigateToLexeme(navController: NavController, lexemeId: String) =
        navController.navigateToLexeme(lexemeId)
}

internal fun NavGraphBuilder.addLexemeRouting(
    navigateBack: () -> Unit,
    navigateToSearch: (searchQuery: String) -> Unit,
    navigateToPaywall: () -> Unit
) {
    addScreen(
        route = "lexeme/{lexemeId}",
        incomingDestinations = setOf("main/{page}/{query}", "lexeme/{lexemeId}", "settings"),
        outgoingDestinations = setOf("trainingcompleted", "paywall"),
    ) {
        WithLocalDarkBackground(true) {
            LexemeScreen(
                viewModel = hiltViewModel(),
                navigateToSearch = navigateToSearch,
                navigateToPaywall = navigateToPaywall,
                onBackClick = navigateBack
            )
        }
    }
}

internal fun NavController.navigateToLexeme(lexemeId: String) {
    safeNavigate(LexemeRoute.route(lexemeId)) {
        // Popping inclusively up to the lexeme pattern first removes the current lexeme entry, so
        // moving from one lexeme to a linked one leaves a single lexeme entry on the back stack.
        popUpTo("lexeme/{lexemeId}") { inclusive = true }
    }
}
