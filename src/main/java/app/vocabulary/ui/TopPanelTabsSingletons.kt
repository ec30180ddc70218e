package app.vocabulary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tabs.LexemeTab
import io.avt.presentation.vocabulary.VocabularyCountersVO

private object TopPanelTabsSingletons {
  val tabsLambda: @Composable () -> Unit = {}

  /**
   * Each counter gets a distinct value, 1, 2 and 3, so every tab's count can be traced. Hidden is
   * 0 to show the zero case.
   */
  val previewLambda: @Composable ColumnScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth(),
      ) {
      VocabularyTopPanelTabs(
        selectedTab = LexemeTab.SolsaLin,
        counters = VocabularyCountersVO(
          all = 1,
          favorites = 2,
          daily = 3,
          hidden = 0,
        ),
        onTabClick = {},
      )
    }
  }
}
