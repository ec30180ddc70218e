/*
 * Keeps composable lambdas in a private object, so each lambda is built once and every caller
 * shares that instance. One draws the remove icon with a themed tint and a localized description.
 * The other lays out five vocabulary list items in a column for preview, with no-op callbacks.
 */
package app.vocabulary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.data.Language
import app.data.toLexeme
import tabs.toLexemeItem
import app.lexeme3.LearningProviders
import app.theme.AppTheme
import app.theme.iconColor

private object LexemeListItemSingletons {
  /**
   * Tint comes from the current theme's icon color, so the icon follows theme changes. The
   * description comes from a string resource rather than fixed text.
   */
  val removeIconLambda: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.remove),
      contentDescription = stringResource(R.string.screen_vocabulary_button_remove, ),
      tint = AppTheme.colors.iconColor(),
      )
  }

  /**
   * Each of the five items builds its base lexeme from a new session state's generated review and
   * converts it with a fixed language. Then copy overrides only lemma, translation and either
   * isNew or isPlaying, so every other field keeps its generated value. Across the items,
   * translation is present, null or empty, canRemove is on or off, and isNewMode is on or off. One
   * item uses very long lemma and translation text.
   */
  val previewLambda: @Composable ColumnScope.() -> Unit = {
    val language = Language.RUSSIAN

    VocabularyPageLexemeListItem(
      lexeme = LearningProviders.createSessionState().generateReview().toLexeme()
        .toLexemeItem(language, false)
        .copy(
          lemma = "River",
          isNew = false,
          translation = "translation",
        ),
      canFavorite = true,
      canRemove = false,
      isNewMode = false,
      onLexemeClick = {},
      onFavoriteClick = {},
      onRemoveClick = {},
    )

    VocabularyPageLexemeListItem(
      lexeme = LearningProviders.createSessionState().generateReview().toLexeme()
        .toLexemeItem(language, false)
        .copy(
          lemma = "River",
          isNew = false,
          translation = null,
        ),
      canFavorite = true,
      canRemove = true,
      isNewMode = false,
      onLexemeClick = {},
      onFavoriteClick = {},
      onRemoveClick = {},
    )

    VocabularyPageLexemeListItem(
      lexeme = LearningProviders.createSessionState().generateReview().toLexeme()
        .toLexemeItem(language, false)
        .copy(
          lemma = "lemma lemma lemma lemma lemma lemma lemma lemma lemma lemma",
          isNew = true,
          translation = "translation translation translation translation translation",
        ),
      canFavorite = true,
      canRemove = true,
      isNewMode = false,
      onLexemeClick = {},
      onFavoriteClick = {},
      onRemoveClick = {},
    )

    VocabularyPageLexemeListItem(
      lexeme = LearningProviders.createSessionState().generateReview().toLexeme()
        .toLexemeItem(language, false)
        .copy(
          lemma = "River",
          isPlaying = true,
          translation = "translation",
        ),
      canFavorite = true,
      canRemove = false,
      isNewMode = true,
      onLexemeClick = {},
      onFavoriteClick = {},
      onRemoveClick = {},
    )

    VocabularyPageLexemeListItem(
      lexeme = LearningProviders.createSessionState().generateReview().toLexeme()
        .toLexemeItem(language, false)
        .copy(
          lemma = "River",
          isPlaying = true,
          translation = "",
        ),
      canFavorite = true,
      canRemove = false,
      isNewMode = true,
      onLexemeClick = {},
      onFavoriteClick = {},
      onRemoveClick = {},
    )
  }
}
