package app.vocabulary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import app.zalnetor.avt.R
import app.data.Language
import app.data.toLexeme
import app.lexeme3.LearningProviders
import app.presentation.common.AppDivider
import app.presentation.common.BackgroundForTests
import app.textutil.toImmutableList
import io.avt.presentation.vocabulary.VocabularyPageTrainingVO
import tabs.toLexemeItem

// List item showing the playlist reload icon.
internal val solsaLinPlaylistReloadItem: @Composable LazyItemScope.() -> Unit = {
	AppDivider(iconRes = R.drawable.playlist_reload)
}

/**
 * Adding to favorites is allowed and the hints are hidden here; the Alt preview differs only in
 * showing the page hint.
 */
@Composable
private fun VocabularyPageSolsaLinPreview() {
	BackgroundForTests {
		// Each list takes five items from its own fresh session state.
		val dailySessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				// Rows show their first Hindi translation.
				it.toLexeme().toLexemeItem(Language.HINDI, false)
			}

		val newSessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				it.toLexeme().toLexemeItem(Language.HINDI, false)
			}

		// The widget hint shows under the list.
		VocabularyPageSolsaLin(
			playButtonState = VocabularyPageTrainingVO.PlayButtonState.Play,
			lexemes = dailySessionItems.toImmutableList(),
			newLexemes = newSessionItems.toImmutableList(),
			canAddToFavorites = true,
			isHintVisible = false,
			isWidgetHintVisible = true,
			lazyListState = rememberLazyListState(),
			onLexemeClick = {},
			onFavoriteClick = {},
			onCloseHintClick = {},
			onCloseWidgetHintClick = {},
			onPlayClick = {},
		)
	}
}

@Composable
private fun VocabularyPageSolsaLinPreviewAlt() {
	BackgroundForTests {
		val sessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				it.toLexeme().toLexemeItem(Language.HINDI, false)
			}

		val completedSessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				it.toLexeme().toLexemeItem(Language.HINDI, false)
			}

		// Same inputs as the first preview except isHintVisible is true.
		VocabularyPageSolsaLin(
			playButtonState = VocabularyPageTrainingVO.PlayButtonState.Play,
			lexemes = sessionItems.toImmutableList(),
			newLexemes = completedSessionItems.toImmutableList(),
			canAddToFavorites = true,
			isHintVisible = true,
			isWidgetHintVisible = true,
			lazyListState = rememberLazyListState(),
			onLexemeClick = {},
			onFavoriteClick = {},
			onCloseHintClick = {},
			onCloseWidgetHintClick = {},
			onPlayClick = {},
		)
	}
}
