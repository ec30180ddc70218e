package app.vocabulary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.data.Language
import app.data.toLexeme
import app.lexeme.toVocabularyLexemeVO
import app.lexeme3.LearningProviders
import app.theme.AppTheme
import app.theme.iconColor

/**
 * Each lambda lives in an object, so it is created once and the same instance is passed on every
 * recomposition.
 */
private object LexemeListItemSingletons {
  /**
   * The description comes from a string resource so screen readers announce the remove action; the
   * tint follows the current theme.
   */
  val removeIconLambda: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.remove),
      contentDescription = stringResource(R.string.screen_vocabulary_button_remove, ),
      tint = AppTheme.colors.iconColor(),
      )
  }

  /**
   * Five items cover the states side by side. The definition appears as text, null and empty, so
   * the three can be compared. The long, multiple item shows wrapping. The last two are playing
   * with audio.
   */
  val previewLambda: @Composable ColumnScope.() -> Unit = {
    val language = Language.RUSSIAN

    LexemeListItem(
      lexemeItem = LearningProviders.createSessionState().generateReview().toLexeme()
        .toVocabularyLexemeVO(language)
        .copy(
          lemma = "River",
          isMultiple = false,
          definition = "translation",
        ),
      isCued = false,
      withWord = true,
      isPlaying = false,
      onSelectLexeme = {},
      onChangeVisibility = {},
      onRemoveLexeme = {},
    )

    LexemeListItem(
      lexemeItem = LearningProviders.createSessionState().generateReview().toLexeme()
        .toVocabularyLexemeVO(language)
        .copy(
          lemma = "River",
          isMultiple = false,
          definition = null,
        ),
      isCued = true,
      withWord = true,
      isPlaying = false,
      onSelectLexeme = {},
      onChangeVisibility = {},
      onRemoveLexeme = {},
    )

    LexemeListItem(
      lexemeItem = LearningProviders.createSessionState().generateReview().toLexeme()
        .toVocabularyLexemeVO(language)
        .copy(
          lemma = "lemma lemma lemma lemma lemma lemma lemma lemma lemma lemma",
          isMultiple = true,
          definition = "translation translation translation translation translation",
        ),
      isCued = true,
      withWord = true,
      isPlaying = false,
      onSelectLexeme = {},
      onChangeVisibility = {},
      onRemoveLexeme = {},
    )

    LexemeListItem(
      lexemeItem = LearningProviders.createSessionState().generateReview().toLexeme()
        .toVocabularyLexemeVO(language)
        .copy(
          lemma = "River",
          hasAudio = true,
          definition = "translation",
        ),
      isCued = false,
      withWord = true,
      isPlaying = true,
      onSelectLexeme = {},
      onChangeVisibility = {},
      onRemoveLexeme = {},
    )

    LexemeListItem(
      lexemeItem = LearningProviders.createSessionState().generateReview().toLexeme()
        .toVocabularyLexemeVO(language)
        .copy(
          lemma = "River",
          hasAudio = true,
          definition = "",
        ),
      isCued = false,
      withWord = true,
      isPlaying = true,
      onSelectLexeme = {},
      onChangeVisibility = {},
      onRemoveLexeme = {},
    )
  }
}
