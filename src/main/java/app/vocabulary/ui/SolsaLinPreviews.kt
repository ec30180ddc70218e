package app.vocabulary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.zalnetor.avt.R
import app.data.Language
import app.data.toLexeme
import app.lexeme3.LearningProviders
import app.presentation.common.AppDivider
import app.presentation.common.PreviewScreen
import app.textutil.toImmutableList
import app.translation.getTranslatedLexemeWithoutTopTranslation
import io.avt.presentation.vocabulary.VocabularyPageTraining

// List item showing the playlist reload icon.
internal val solsaLinPlaylistReloadItem: @Composable LazyItemScope.() -> Unit = {
	AppDivider(iconRes = R.drawable.playlist_reload)
}

/**
 * Resume is requested but not possible here; the Alt preview differs only in allowing it.
 */
@Preview(showBackground = true)
@Composable
private fun VocabularyPageSolsaLinPreview() {
	PreviewScreen {
		// Each list takes five items from its own fresh session state.
		val dailySessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				// Hindi translations are used, with the top translation left out.
				it.toLexeme().getTranslatedLexemeWithoutTopTranslation(Language.HINDI)
			}

		val newSessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				it.toLexeme().getTranslatedLexemeWithoutTopTranslation(Language.HINDI)
			}

		// doResumeTraining true with canResumeTraining false shows the case where resuming is
		// wanted but unavailable.
		VocabularyPageSolsaLin(
			playButtonState = VocabularyPageTraining.PlayButtonState.Play,
			dailySessionItems = dailySessionItems.toImmutableList(),
			newSessionItems = newSessionItems.toImmutableList(),
			doResumeTraining = true,
			canResumeTraining = false,
			canStartTraining = true,
			listState = rememberLazyListState(),
			onInfoButtonClick = {},
			onPositiveCallToAction = {},
			onNegativeCallToAction = {},
			onPlayButtonClick = {},
			onStartNewSessionButtonClick = {},
		)
	}
}

@Preview(showBackground = true)
@Composable
private fun VocabularyPageSolsaLinPreviewAlt() {
	PreviewScreen {
		val sessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				it.toLexeme().getTranslatedLexemeWithoutTopTranslation(Language.HINDI)
			}

		val completedSessionItems = LearningProviders.createSessionState()
			.generateReviews(5)
			.map {
				it.toLexeme().getTranslatedLexemeWithoutTopTranslation(Language.HINDI)
			}

		// Same inputs as the first preview except canResumeTraining is true.
		VocabularyPageSolsaLin(
			playButtonState = VocabularyPageTraining.PlayButtonState.Play,
			dailySessionItems = sessionItems.toImmutableList(),
			newSessionItems = completedSessionItems.toImmutableList(),
			doResumeTraining = true,
			canResumeTraining = true,
			canStartTraining = true,
			listState = rememberLazyListState(),
			onInfoButtonClick = {},
			onPositiveCallToAction = {},
			onNegativeCallToAction = {},
			onPlayButtonClick = {},
			onStartNewSessionButtonClick = {},
		)
	}
}
