/*
 * Draws the home screen's top bar. A crossfading title for the selected tab takes the left side,
 * and a row with a premium button and a settings button sits on the right. Both the tab and the
 * purchase data come from the HomeVO, and the two click callbacks are passed through unchanged.
 * HomeState builds a HomeVO for a tab with vocabulary disabled and purchase data undefined.
 */
package home

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.auth2.PurchasesService
import app.home.HomeVO
import app.home.HomeTab
import app.presentation.common.AppPanelTop
import app.theme.AppTheme
import app.theme.applyTextShadow

@Composable
fun HomeTopPanel(
  vo: HomeVO,
  onSettingsClick: () -> Unit,
  onPremiumClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  AppPanelTop(modifier = modifier) {
    // The weight of 1 gives the titles all the width left after the button row, which pushes the
    // buttons to the end.
    Titles(vo.selectedTab, Modifier.weight(1f))
    Row(verticalAlignment = Alignment.CenterVertically) {
      HomePremiumButton(
        purchasesServiceData = vo.purchasesServiceData,
        onClick = onPremiumClick,
        modifier = Modifier.padding(end = 4.dp)
      )
      SettingsIconButton(onClick = onSettingsClick)
    }
  }
}

@Composable
private fun SettingsIconButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  val iconColors = AppTheme.colors.iconButtonColors()
  val pr1 = iconColors.contentColor(true)
  // Both colors are state holders, and their .value is read only where the circle is drawn and the
  // icon is tinted.
  val pr2 = iconColors.backgroundColor(false)
  IconButton(
    onClick = onClick,
    modifier = modifier
  ) {
    Box(contentAlignment = Alignment.Center) {
      // Circular background behind the profile icon
      Canvas(modifier = Modifier.size(43.dp)) {
        // The radius is half the smaller side, so the circle fills the 43dp square (radius
        // 21.5dp).
        drawCircle(
          color = pr2.value,
          radius = size.minDimension / 2
        )
      }
      Icon(
        painter = painterResource(R.drawable.profile),
        contentDescription = "Profile",
        tint = pr1.value,
        modifier = Modifier.offset(x = .1.dp)
      )
    }
  }
}

@Composable
private fun Titles(tab: HomeTab, modifier: Modifier = Modifier) {
  Crossfade(
    targetState = tab,
    modifier = modifier.fillMaxWidth().wrapContentHeight(),
    label = "Top panel",
  ) {
    // This uses the lambda's own tab value rather than the outer tab, so content that is fading
    // out keeps showing its own tab until the animation ends.
    HomeTopPanelSingletons.headerContent(it)
  }
}

@Composable
internal fun Title(text: String) = Text(
  text = text,
  style = AppTheme.typography.titleLarge.applyTextShadow(
    AppTheme.getTextShadow(color = Color.Black.copy(.5f))
  ),
  textAlign = TextAlign.Center,
)

internal fun HomeTab.HomeState() = HomeVO(
  selectedTab = this,
  isVocabularyEnabled = false,
  purchasesServiceData = PurchasesService.PurchasesServiceData.undefinedState()
)
