/*
 * Shows the search screen. It collects the view model's search state, query, collection detail and
 * hint flag as lifecycle-aware state, and renders them as a search list inside a modal bottom
 * sheet layout, plus two dialogs. User actions go back to SearchViewModel methods or out through
 * the navigation callbacks. The sheet controller and the selected learning level are local UI
 * state shared by the list, the sheet and the dialogs. Opening a lexeme first hides the keyboard,
 * then navigates from a coroutine.
 */
package search.composable

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.zalnetor.avt.R
import app.auth2.FeatureToggles
import app.data.LearningLevel
import app.lexeme.LexemeVO
import app.lexeme3.LexemeCollectionId
import app.presentation.common.AppLanguageLevelInfoDialog
import app.presentation.common.rememberAppModalBottomSheetState
import io.avt.presentation.search.SearchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the view model and the two navigation callbacks are required. The collection and level
 * callbacks default to doing nothing, and focusEnabled defaults to true.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    navigateToLexeme: (lexemeId: String) -> Unit,
    navigateToDeveloper: () -> Unit,
    onLexemeCollectionClick: (LexemeCollectionId) -> Unit = {},
    onLanguageLevelClick: (LearningLevel) -> Unit = {},
    focusEnabled: Boolean = true
) {
    val context = LocalContext.current
    // Each flow is collected only while the lifecycle is at least started, and every new value
    // recomposes the screen.
    val searchState by viewModel.searchStateFlow.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val query by viewModel.queryFlow.collectAsStateWithLifecycle()
    val lexemeDetail by viewModel.lexemeDetailFlow.collectAsStateWithLifecycle()
    // This collection is given an explicit initial value of false, so the hint dialog starts
    // hidden until the flow emits.
    val isHideLexemeHintVisible by viewModel.isSearchHideLexemeHintDialogVisibleFlow.collectAsStateWithLifecycle(false)
    val sheetController = rememberAppModalBottomSheetState()
    // Null means no level dialog; a level badge sets it and the dialog's dismiss clears it.
    var selectedLearningLevel by remember { mutableStateOf<LearningLevel?>(null) }
    // stringResource can only be called during composition, so the toast text is resolved here and
    // captured by the click lambda below.
    val alreadyAddedToVocabularyDescription = stringResource(R.string.screen_search_button_add_description_already)

    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()

    // The result list and the sheet both use this. The sheet's handler hides the sheet before
    // calling it.
    fun onLexemeItemClick(lexemeId: String) {
        keyboardController?.hide()
        coroutineScope.launch {
            // The launch returns at once. After 100 ms the view model is told first, and only then
            // does navigation happen.
            delay(100)
            viewModel.onNavigateToLexemeClick()
            navigateToLexeme(lexemeId)
        }
    }

    // This re-runs whenever focusEnabled changes. False clears focus and true does nothing, so
    // focus is never requested back here.
    LaunchedEffect(focusEnabled) {
        if (!focusEnabled) {
            focusManager.clearFocus()
        }
    }

    val modifier = Modifier
        .fillMaxWidth()

    // Both the list and the sheet use this. A lexeme already in the vocabulary only gets a long
    // toast, with no view model call.
    val onAddToVocabularyClick: (LexemeVO) -> Unit = { lexeme ->
        if (lexeme.isInVocabulary) {
            Toast.makeText(context, alreadyAddedToVocabularyDescription, Toast.LENGTH_LONG).show()
        } else {
            viewModel.addToVocabulary(lexeme.id)
        }
    }
    // Setting the level shows the info dialog at the end of the screen, and the caller is also
    // notified.
    val onLevelClick: (LearningLevel) -> Unit = { level ->
        selectedLearningLevel = level
        onLanguageLevelClick(level)
    }

    // Back closes the collection sheet first.
    BackHandler(enabled = sheetController.isVisible) { sheetController.onHide() }

    // The sheet lists the collection that lexemeDetailFlow holds: the clicked one once it has
    // loaded.
    ModalBottomSheetLayout(
        sheetState = sheetController.visibilityState,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            lexemeDetail?.let { detail ->
                SearchBottomSheetContent(
                    counter = 0,
                    stateVO = detail,
                    onLexemeClick = { lexemeId ->
                        sheetController.onHide()
                        onLexemeItemClick(lexemeId)
                    },
                    onAddToVocabularyClick = onAddToVocabularyClick,
                    onHideClick = { lexeme -> viewModel.hideLexeme(lexeme.id) },
                    onUnhideClick = { lexeme -> viewModel.unhideLexeme(lexeme.id) },
                    onLanguageLevelClick = onLevelClick,
                    onNextClick = { sheetController.onHide() },
                )
            }
        },
    ) {
        // Opening a collection notifies the view model, shows the sheet, then tells the caller, in
        // that order.
        SearchContent(
            searchQuery = query,
            onSearchQueryChange = { newText ->
                viewModel.updateQuery(newText)

                // TEXT → DEV NAVIGATION (detect keyword in raw text)
                if (FeatureToggles.isDeveloperMode() && newText.contains("settings")) {
                    // With developer mode on and text containing "settings", the query is replaced
                    // with an empty one and the developer screen opens. For example, typing "my
                    // settings" leaves an empty query.
                    viewModel.updateQuery("")  // reset query
                    navigateToDeveloper()      // navigation
                } else {
                    viewModel.updateQuery(newText)
                }
            },
            onSearchResultClick = { lexemeId ->
                onLexemeItemClick(lexemeId)
            },
            onAddToVocabularyClick = onAddToVocabularyClick,
            onHideClick = { lexeme -> viewModel.hideLexeme(lexeme.id) },
            onUnhideClick = { lexeme -> viewModel.unhideLexeme(lexeme.id) },
            onClearClick = { viewModel.onClearClick() },
            onPasteClick = { viewModel.onPasteClick() },
            onHintWaitForQueryClick = { viewModel.onHintWaitForQueryClick() },
            onLexemeCollectionClick = {
                viewModel.onLexemeCollectionClick(it)
                sheetController.onShow()
                onLexemeCollectionClick(it)
            },
            onLanguageLevelClick = onLevelClick,
            stateVO = searchState,
            modifier = modifier,
        )
    }

    // Visibility comes only from the view model flag. Dismissing reports to the view model rather
    // than hiding the dialog locally.
    SearchHideLexemeHintDialog(
        isVisible = isHideLexemeHintVisible,
        onDismissClick = { viewModel.onHintFullListCloseClick() },
    )

    // Its dismiss resets the local level to null. Because of that reset, tapping the same level
    // again changes the state and reopens the dialog.
    AppLanguageLevelInfoDialog(
        level = selectedLearningLevel,
        onDismissClick = { selectedLearningLevel = null },
    )
}
