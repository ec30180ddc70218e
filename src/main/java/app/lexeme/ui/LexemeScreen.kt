package app.lexeme.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.LearningLevelInfo
import io.avt.presentation.lexeme.LexemeViewModel
import app.data.LearningLevel
import app.theme.AppTheme

@Composable fun LexemeScreen(
    viewModel: LexemeViewModel,
    navigateToSearch: (String) -> Unit,
    navigateToPaywall: () -> Unit, 
    onBackClick: () -> Unit,
) {
    val lexemeState by viewModel.lexemeState.collectAsStateWithLifecycle()
    val learningProgressState by viewModel.learningProgressState.collectAsStateWithLifecycle()
    val isFavoriteLoaded by viewModel.favoriteState.collectAsStateWithLifecycle()
    val crossAppSubscription by viewModel.subscriptionState.collectAsStateWithLifecycle()
    val isUpgradeVisible by viewModel.upgradeVisible.collectAsStateWithLifecycle()
    val scrollState = rememberLazyListState()

    var displayProgressDialog by remember { mutableStateOf(false) }
    // Until the login flow emits, this reads false, so the lexeme shows as locked unless
    // lexemeState.isUnlocked is true.
    val isLoggedIn by viewModel.isLoggedInFlow.collectAsStateWithLifecycle(false)

    // Null means no level is selected. Tapping a learning level sets it, and the LearningLevelInfo
    // click sets it back to null.
    var selectedLearningLevel by remember { mutableStateOf<LearningLevel?>(null) }

    // System back goes through the same onBackClick as the on-screen back button.
    BackHandler {
        onBackClick()
    }

    // Before each navigation the view model is called first: the search gets the example text as
    // its query, and the upgrade action leads to the paywall.
    lexemeContent(
        lexeme = lexemeState,
        learningProgress = learningProgressState,
        isFavorite = isFavoriteLoaded,
        isLocked = !isLoggedIn && !lexemeState.isUnlocked,
        crossAppSubscription = crossAppSubscription,
        isUpgradeVisible = isUpgradeVisible,
        scrollState = scrollState,
        onSettingsIconClick = {
            displayProgressDialog = true
        },
        onFavoriteClick = {
            viewModel.onFavoriteClick()
        },
        onShowHideLearningProgressClick = {
            viewModel.onShowHideLearningProgressClick()
        },
        onBackButtonClick = onBackClick,
        onShowHideExampleClick = {
            viewModel.onExpandExampleClick()
        },
        onExampleItemClick = {
            viewModel.onGoToSearchExampleClick()
            navigateToSearch(it.exampleText.toString())
        },
        onPlayAudioClick = {
            viewModel.onPlayAudioClick()
        },
        onUpgradeClick = {
            viewModel.onUpgradeClick()
            navigateToPaywall()
        },
        onLearningLevelItemClick = { item ->
            selectedLearningLevel = item
        },
        modifier = AppTheme.screenModifier,
    )

    // Confirm resets progress and then closes the dialog. Dismiss only closes it.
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

    LearningLevelInfo(
        item = selectedLearningLevel,
        onClick = { selectedLearningLevel = null },
    )
}
