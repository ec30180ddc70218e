/*
 * Draws the onboarding skill-level screen: a back button at the top start and a bottom panel with
 * a title and three level buttons. The caller owns the selected level; each button only reports
 * its level through onSelectLevelClick, and the screen shows the new choice once the caller
 * recomposes it with an updated selectedLevel.
 */
package app.onboarding.levelselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.SkillLevel
import app.presentation.common.AppButton
import app.presentation.common.AppIconButton
import app.presentation.common.AppPanelBottom
import app.presentation.common.AppTextHeadlineSmall
import app.presentation.common.IconAlignment
import app.zalnetor.avt.R

/**
 * Keeps no state of its own; the button matching selectedLevel is disabled so the current level
 * can't be picked again, e.g. INTERMEDIATE disables only the middle button.
 */
@Composable fun OnboardingLevelSelectionContent(
    selectedLevel: SkillLevel,
    onSelectLevelClick: (SkillLevel) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The Box stacks its children, so the back button and the panel are each placed by their own
    // align modifier.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        AppIconButton(
            onClick = onBackClick,
            icon = R.drawable.arrow_left,
            description = stringResource(R.string.button_back_description),
            modifier = Modifier.align(Alignment.TopStart),
            alignment = IconAlignment.START
        )
        // Bottom alignment keeps the level choices at the lower edge while the back button stays
        // at the top.
        AppPanelBottom(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppTextHeadlineSmall(
                    text = stringResource(R.string.screen_onboarding_levelselection_title),
                    textAlign = TextAlign.Center
                )
                // The first two buttons get 16dp bottom padding as spacing, and the last one gets
                // none, so no gap is left below it.
                AppButton(
                    text = stringResource(R.string.screen_onboarding_levelselection_beginner),
                    modifier = Modifier.padding(bottom = 16.dp),
                    enabled = selectedLevel != SkillLevel.BEGINNER,
                    onClick = { onSelectLevelClick(SkillLevel.BEGINNER) }
                )
                AppButton(
                    text = stringResource(R.string.screen_onboarding_levelselection_intermediate),
                    modifier = Modifier.padding(bottom = 16.dp),
                    enabled = selectedLevel != SkillLevel.INTERMEDIATE,
                    onClick = { onSelectLevelClick(SkillLevel.INTERMEDIATE) }
                )
                AppButton(
                    text = stringResource(R.string.screen_onboarding_levelselection_advanced),
                    modifier = Modifier,
                    enabled = selectedLevel != SkillLevel.ADVANCED,
                    onClick = { onSelectLevelClick(SkillLevel.ADVANCED) }
                )
            }
        }
    }
}
