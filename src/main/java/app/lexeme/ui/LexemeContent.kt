/*
 * Builds a word-detail screen as a scrolling list above a fixed bottom action bar. The list holds
 * a header item with the lemma row, transcription and translations, then either the
 * learning-progress panel or a 30 dp blank spacer, then one row per meaning. Every user action
 * goes back up through the callback parameters. The code keeps no state of its own beyond the
 * scroll state it is given, and the lemma, transcription and translations show a placeholder while
 * lexeme.isLoading is true.
 */
package app.lexeme.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.presentation.common.AppBadge
import app.theme.AppTheme
import app.zalnetor.learningprogress.learningProgressPanel
import app.zalnetor.learningprogress.LearningProgressVO
import app.data.LearningLevel
import io.avt.presentation.lexeme.Lexeme
import io.avt.presentation.lexeme.UsageExample

@Composable
fun LexemeContent(
    lexeme: Lexeme,
    learningProgress: LearningProgressVO,
    favoriteEnabled: Boolean,
    addWordEnabled: Boolean,
    isLoading: Boolean,
    isPremium: Boolean,
    scrollState: LazyListState,
    onResetProgressClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onAddToVocabularyClick: () -> Unit,
    onBackClick: () -> Unit,
    onExpandExampleClick: () -> Unit,
    onSearchExampleClick: (UsageExample) -> Unit,
    onSettingsClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onLanguageLevelClick: (LearningLevel) -> Unit,
    modifier: Modifier
) = Column(modifier = modifier) {
    // weight(1f) gives the list all the height left after the bottom panel is measured, so the
    // panel stays pinned below the list instead of scrolling away with it.
    LazyColumn(modifier = Modifier.weight(1f), state = scrollState) {
        item {
            // The lemma row's settings icon follows progress visibility; favoriteEnabled is
            // passed only to the bottom panel.
            LemmaPanel(lexeme, learningProgress.isLearningProgressVisible, onSettingsClick, onLanguageLevelClick)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The subtitle's placeholder animation follows lexeme.isLoading, while the meaning
                // items receive the separate isLoading argument (premium examples wait for it).
                Text(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .withLexemePlaceholder(lexeme.isLoading, AppTheme.colors.content.secondary),
                    text = lexeme.transcription,
                    color = AppTheme.colors.content.secondary,
                    style = AppTheme.typography.body.medium
                )
            }
            LexemeDetails(lexeme, Modifier.padding(top = 10.dp))
        }
        item {
            // When progress is hidden, a transparent 30 dp divider stands in as spacing. clickable
            // comes before padding, so the tappable area includes the 30 dp vertical padding, and
            // a tap anywhere on the panel opens settings just like the gear icon.
            if (learningProgress.isLearningProgressVisible) learningProgressPanel(
                vo = learningProgress,
                modifier = Modifier
                    .clickable { onSettingsClick() }
                    .padding(vertical = 30.dp),
                onResetProgressClicked = onResetProgressClick
            ) else Divider(color = Color.Transparent, thickness = 30.dp)
        }
        // Keys come from meaning.id, so ids must be unique within lexeme.meanings, because
        // Compose's lazy list rejects a repeated key at runtime. The positional arguments pass a
        // fixed false, the premium flag, and isLoading inverted, so the last argument is false
        // while loading.
        itemsIndexed(lexeme.meanings, key = { _, meaning -> meaning.id }) { _, meaning ->
            MeaningListItem(
                meaning,
                onExpandExampleClick,
                onSearchExampleClick,
                onPremiumClick,
                false,
                isPremium,
                !isLoading,
            )
        }
    }
    // This panel sits outside the LazyColumn, so it never scrolls. The vocabulary and favorite
    // states come from the lexeme, while the enabled flags come from the caller.
    LexemeBottomPanel(
        lexeme.isInVocabulary,
        lexeme.isInFavorites,
        favoriteEnabled,
        addWordEnabled,
        onFavoriteClick,
        onAddToVocabularyClick,
        onBackClick,
    )
}

@Composable
private fun LemmaPanel(
    lexeme: Lexeme,
    showSettingsIcon: Boolean,
    onSettingsClick: () -> Unit,
    onLanguageLevelClick: (LearningLevel) -> Unit,
) = Row(
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    // With SpaceBetween, the title sits at the start and the badge and gear group sits at the end.
    LemmaTitle(lexeme.lemma, lexeme.isLoading)
    Row {
        // No badge is drawn when the lexeme has no level, and tapping the badge reports that same
        // level.
        lexeme.level?.let { level ->
            IconButton(onClick = { onLanguageLevelClick(level) }, modifier = Modifier) {
                AppBadge(text = level.name)
            }
        }
        if (showSettingsIcon) {
            SettingsIconButton(onSettingsClick)
        }
    }
}

@Composable
fun LemmaTitle(text: String, isLoading: Boolean) {
    // The same title color is used for both the text and its loading placeholder.
    val color = AppTheme.colors.title.primary
    Text(
        modifier = Modifier.withLexemePlaceholder(isLoading, AppTheme.colors.title.primary),
        text = text,
        color = color,
        style = AppTheme.typography.headline.large
    )
}

@Composable
private fun SettingsIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) = IconButton(
    onClick,
    modifier = modifier
) {
    // With a null description, screen readers get no label for this button.
    Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
}

// The word's translations in the app language, one line, under the transcription.
@Composable
private fun LexemeDetails(lexeme: Lexeme, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.withLexemePlaceholder(lexeme.isLoading, AppTheme.colors.content.primary),
        text = lexeme.translations.joinToString(", "),
        color = AppTheme.colors.content.primary,
        style = AppTheme.typography.body.medium
    )
}
