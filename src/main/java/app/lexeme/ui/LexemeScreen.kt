/*
 * Builds the lexeme screen. It collects four view-model flows in a lifecycle-aware way and passes
 * their values to LexemeContent. Each user action is routed to a view-model call, a navigation
 * lambda, or local dialog state. The reset confirmation and the learning-level info dialog are
 * driven by local remembered state, not by the view model. Actions that navigate call the view
 * model first and then navigate.
 */
package app.lexeme.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.common.AppLanguageLevelInfoDialog
import io.avt.presentation.lexeme.LexemeViewModel
import app.data.LearningLevel
import app.theme.AppTheme

@Composable fun LexemeScreen(
    viewModel: LexemeViewModel,
    navigateToSearch: (String) -> Unit,
    navigateToPaywall: () -> Unit, 
    onBackClick: () -> Unit,
) {
    val lexemeState by viewModel.getLexemeState().collectAsStateWithLifecycle()
    val learningProgressState by viewModel.getLearningProgressState().collectAsStateWithLifecycle()
    val canAddToFavorites by viewModel.getFavoriteState().collectAsStateWithLifecycle()
    // The subscription flag is passed on as isPremium.
    val crossAppSubscription by viewModel.getSubscriptionState().collectAsStateWithLifecycle()
    val scrollState = rememberLazyListState()

    // This is plain remember, not rememberSaveable, so an open reset dialog is lost on
    // configuration change.
    var displayProgressDialog by remember { mutableStateOf(false) }

    // Null means no level is selected. Tapping a learning level sets it, and the dialog's dismiss
    // sets it back to null.
    var selectedLearningLevel by remember { mutableStateOf<LearningLevel?>(null) }

    // The system back press uses the same onBackClick as the on-screen back action.
    BackHandler {
        onBackClick()
    }

    // addWordEnabled and isLoading both come from lexemeState.isLoading, so adding a word is
    // disabled while loading. The search callback sends the example text as a String.
    LexemeContent(
        lexeme = lexemeState,
        learningProgress = learningProgressState,
        // A favourite can always be removed; adding one follows the favourites limit.
        favoriteEnabled = canAddToFavorites || lexemeState.isInFavorites,
        addWordEnabled = !lexemeState.isLoading,
        isLoading = lexemeState.isLoading,
        isPremium = crossAppSubscription,
        scrollState = scrollState,
        onResetProgressClick = {
            displayProgressDialog = true
        },
        onFavoriteClick = {
            viewModel.toggleFavorites()
        },
        onAddToVocabularyClick = {
            viewModel.addToVocabulary()
        },
        onBackClick = onBackClick,
        onExpandExampleClick = {
            viewModel.onExpandExampleClick()
        },
        onSearchExampleClick = {
            viewModel.onGoToSearchExampleClick()
            navigateToSearch(it.exampleText.toString())
        },
        onSettingsClick = {
            viewModel.onSettingsClick()
        },
        onPremiumClick = {
            viewModel.onUpgradeClick()
            navigateToPaywall()
        },
        onLanguageLevelClick = { item ->
            selectedLearningLevel = item
        },
        modifier = AppTheme.screenModifier,
    )

    // Confirm calls resetProgress before hiding the dialog. Dismiss only hides it and leaves
    // progress as it was.
    LexemeResetProgressDialog(
        isVisible = displayProgressDialog,
        onConfirmClick = {
            viewModel.resetProgress()
            displayProgressDialog = false
        },
        onDismissClick = {
            displayProgressDialog = false
        },
    )

    // Both dialogs are composed on every pass. What they show depends only on the state passed in.
    AppLanguageLevelInfoDialog(
        level = selectedLearningLevel,
        onDismissClick = { selectedLearningLevel = null },
    )
}
