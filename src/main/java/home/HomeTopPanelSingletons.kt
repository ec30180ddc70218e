/*
 * Holds two shared composable lambdas for the home top panel: one picks the header title for a
 * tab, the other draws sample panels for previews.
 */
package home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.home.HomeTab

internal object HomeTopPanelSingletons {

    /**
     * Any HomeTab value other than the three listed falls into the empty branch and draws no
     * title.
     */
    val headerContent: @Composable (HomeTab) -> Unit = { page ->
        when (page) {
            HomeTab.Search     -> Title(stringResource(R.string.screen_main_header_search))
            HomeTab.Player     -> Title(stringResource(R.string.screen_main_header_player))
            HomeTab.Vocabulary -> Title(stringResource(R.string.screen_main_header_vocabulary))
            else -> {}
        }
    }

    /**
     * All three panels go into the same BoxScope with no-op callbacks, so they are stacked on top
     * of each other rather than laid out in a row or column.
     */
    val previewContent: @Composable BoxScope.() -> Unit = {
        HomeTopPanel(vo = HomeTab.Player.HomeState(), {}, {})
        HomeTopPanel(vo = HomeTab.Search.HomeState(), {}, {})
        HomeTopPanel(vo = HomeTab.Vocabulary.HomeState(), {}, {})
    }
}
