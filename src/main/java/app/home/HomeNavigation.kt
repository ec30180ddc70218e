/*
 * Registers the home screen in the navigation graph under the pattern "main/{page}/{query}" and
 * provides a way to jump to its search tab. The screen's builder reads the "page" argument, turns
 * it into a HomeTab, gets three view models from Hilt and hands them to HomeScreen together with
 * the navigation callbacks it was given. navigateToSearch builds its path through
 * MainRoutes.searchPath, which calls sanitizeQuery, and so normalizeQuery.
 */
package app.home

import android.net.Uri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navigation.safeNavigate
import app.presentation.common.addScreen
import dev.chrisbanes.haze.HazeState
import home.HomeScreen
import io.avt.presentation.player.PlayerViewModel
import io.avt.presentation.search.SearchViewModel
import io.avt.presentation.vocabulary.VocabularyViewModel

/**
 * Public entry point to the private normalizeQuery, so MainRoutes can encode queries the same way.
 */
fun sanitizeQuery(query: String): String = query.normalizeQuery()

fun NavGraphBuilder.addPlayerRouting(
    navigateToLexeme: (String) -> Unit,
    navigateToSettings: () -> Unit,
    navigateToDeveloper: () -> Unit,
    navigateToPaywall: () -> Unit,
    setBackgroundHorizontalOffsetFraction: (Float) -> Unit,
    appHazeState: HazeState
) {
    addScreen(
        "main/{page}/{query}",
        incomingDestinations = setOf(
            "onboarding"
        ),
        outgoingDestinations = setOf(
            "lexeme/{lexemeId}",
            "feedback",
            "settings",
            "trainingcompleted",
            "paywall"
        )
    ) { backStackEntry ->
        val tabRoute = backStackEntry.arguments?.getString("page").orEmpty()
        // A missing "page" argument becomes an empty string, and fromRoute maps that, or any
        // unknown value, to Player.
        val tab = HomeTab.fromRoute(tabRoute)
        val playerViewModel: PlayerViewModel = hiltViewModel()
        val vocabularyViewModel: VocabularyViewModel = hiltViewModel()
        val searchViewModel: SearchViewModel = hiltViewModel()
        HomeScreen(
            selectedTab = tab,
            playerViewModel = playerViewModel,
            vocabularyViewModel = vocabularyViewModel,
            searchViewModel = searchViewModel,
            openLexeme = navigateToLexeme,
            openSettings = navigateToSettings,
            openDeveloper = navigateToDeveloper,
            openVitamins = navigateToPaywall,
            setBackgroundHorizontalOffset = setBackgroundHorizontalOffsetFraction,
            hazeState = appHazeState
        )
    }
}

fun NavController.navigateToSearch(query: String) {
    safeNavigate(MainRoutes.searchPath(query)) {
        // Inclusive popUpTo removes the current home entry, whatever its page and query are, so
        // the search route replaces it. Without it, each search would stack another home entry on
        // the back stack.
        popUpTo("main/{page}/{query}") {
            inclusive = true
        }
    }
}

/**
 * Spaces become underscores and the rest is URI-encoded, so the query fits one path segment (a
 * "/" or "?" in it would break the route); navigation decodes it and getSearchQuery undoes the
 * underscores, e.g. "ice cream" -> "ice_cream" -> "ice cream". Underscores the user typed also
 * come back as spaces.
 */
private fun String.normalizeQuery(): String =
    replace("—", "")
        .replace(" ", "_")
        .trim()
        .let(Uri::encode)
