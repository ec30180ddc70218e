package app.lexeme2

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.lexeme.ui.lexemeScreen
import app.navigation.safeNavigate
import app.presentation.common.addScreen
import app.presentation.common.withLocalDarkBackground

internal fun NavGraphBuilder.addLexemeRouting(
    navigateBack: () -> Unit,
    navigateToSearch: (searchQuery: String) -> Unit,
    navigateToPaywall: () -> Unit
) {
    // Animations run only for transitions involving the routes listed, which must match those
    // routes exactly.
    addScreen(
        route = "lexeme/{lexemeId}",
        enterAnimationShouldAppearOn = setOf("main/{page}/{query}", "lexeme/{lexemeId}", "settings"),
        exitAnimationShouldAppearOn = setOf("trainingcompleted", "paywall"),
    ) {
        withLocalDarkBackground(true) {
            lexemeScreen(
                lexemeViewModel = hiltViewModel(),
                navigateToSearch = navigateToSearch,
                navigateToPaywall = navigateToPaywall,
                navigateBack = navigateBack
            )
        }
    }
}

internal fun NavController.navigateToLexeme(lexemeId: String) {
    safeNavigate(LexemeRoute.route(lexemeId)) {
        // Drops any lexeme screen already on the back stack, itself included, so going from one
        // lexeme to another leaves a single lexeme entry.
        popUpTo("lexeme/{lexemeId}") { inclusive = true }
    }
}
