/*
 * Builds the training-completed screen state and reports screen events to analytics. On creation
 * it starts two independent writers to one MutableStateFlow seeded with TrainingCompletedVO.EMPTY.
 * One is a one-shot load of learning progress, the other collects widget-hint visibility. Both go
 * through update on the current value, so either may finish first without losing the other's
 * fields. The click handlers only send analytics events.
 */
package io.avt.presentation.trainingcompleted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.activity.HintService
import app.lexeme3.LexemeStatusStore
import io.avt.analytics.TrainingCompletedBackClickEvent
import io.avt.analytics.TrainingCompletedContinueClickEvent
import io.avt.analytics.TrainingCompletedScreenShownEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrainingCompletedViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val learningService: LexemeStatusStore,
    private val hintService: HintService,
) : ViewModel() {

    private val mutableState = MutableStateFlow(TrainingCompletedVO.EMPTY)
    /**
     * A read-only view of mutableState, so only this class can change the state.
     */
    val uiState: StateFlow<TrainingCompletedVO> = mutableState

    init {
        viewModelScope.launch {
            val progress = learningService.getLearningProgressTotal()
            mutableState.update { it.withProgress(progress) }
        }

        hintService.getWidgetHintVisibleFlow()
            .onEach { isVisible ->
                mutableState.update { it.copy(isWidgetHintVisible = isVisible) }
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        analytics.track(TrainingCompletedScreenShownEvent)
    }

    /**
     * Returns the launched Job and does not touch mutableState itself; isWidgetHintVisible changes
     * only through the hint flow collected in init.
     */
    fun closeWidgetHint() = viewModelScope.launch {
        hintService.closeWidgetHint()
    }

    fun onBackClicked() {
        analytics.track(TrainingCompletedBackClickEvent)
    }

    fun onContinueClicked() {
        analytics.track(TrainingCompletedContinueClickEvent)
    }
}
