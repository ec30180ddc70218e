/*
 * Draws a rounded, fixed-size panel holding three equal-width icon buttons for the Search, Player
 * and Vocabulary tabs. The public composable reads the selected tab and the vocabulary flag from
 * the HomeVO and gives each button its own callback. The private helper turns the selected and
 * enabled flags into the button's click state and the icon tint.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.home.HomeVO
import app.home.HomeTab
import app.theme.AppTheme

/**
 * A click only reports the chosen HomeTab through onTabClick; the highlight moves only once the
 * caller supplies a vo with a new selectedTab.
 */
@Composable
fun HomePagerTabButtons(
    vo: HomeVO,
    onTabClick: (HomeTab) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Clip comes before background, so the panel color is painted only inside the 30 dp rounded
    // shape; the caller's modifier is applied first in the chain.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(30.dp))
            .background(color = AppTheme.instance.colors.panel.dark)
            .height(50.dp)
            .width(300.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
            ,
        ) {
            // Every button gets weight 1f, so after the 20 dp side padding the 300 dp width leaves
            // 260 dp, split into three slots of about 86.7 dp each.
            TabButtonsIconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .weight(1f)
                ,
                icon = painterResource(R.drawable.search),
                contentDescription = stringResource(R.string.screen_main_tab_search_description),
                selected = vo.selectedTab == HomeTab.Search,
                enabled = true,
                onClick = {
                    onTabClick(HomeTab.Search)
                }
            )
            TabButtonsIconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .weight(1f)
                ,
                icon = painterResource(R.drawable.player_play),
                contentDescription = stringResource(R.string.screen_main_tab_player_description),
                selected = vo.selectedTab == HomeTab.Player,
                enabled = true,
                onClick = {
                    onTabClick(HomeTab.Player)
                }
            )
            // Search and Player always pass enabled = true, but this tab can be switched off
            // through vo.isVocabularyEnabled.
            TabButtonsIconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .weight(1f)
                ,
                icon = painterResource(R.drawable.vocab_18),
                contentDescription = stringResource(R.string.screen_main_tab_vocabulary_description),
                selected = vo.selectedTab == HomeTab.Vocabulary,
                enabled = vo.isVocabularyEnabled,
                onClick = {
                    onTabClick(HomeTab.Vocabulary)
                }
            )
        }

    }
}

/**
 * Keeps two flags apart: enabled says whether the caller allows the tab at all, while selected
 * marks the current tab, which is also made unclickable.
 */
@Composable
private fun TabButtonsIconButton(
    icon: Painter,
    contentDescription: String?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The current tab is disabled here, so tapping it again never calls onClick. The tint below
    // still reads the raw enabled flag, so a selected tab keeps its accent color instead of
    // looking disabled.
    IconButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled && !selected
    ) {
        // Tint precedence: a disabled tab is light even when selected, the selected tab gets the
        // accent color, and any other tab uses the regular icon color.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = (
                if (!enabled) AppTheme.instance.colors.icon.light
                else if (selected) AppTheme.instance.colors.accent.light
                else AppTheme.instance.colors.icon.regular
            )
        )
    }
}
