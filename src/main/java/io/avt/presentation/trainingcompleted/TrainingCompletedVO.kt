/*
 * Holds the training-completed screen state as an immutable value. It starts from EMPTY, which is
 * marked loading. withProgress then fills in the counters. The two query methods derive display
 * conditions from those counters.
 */
package io.avt.presentation.trainingcompleted

import app.data.LearningProgressTotal

data class TrainingCompletedVO(
    val isLoading: Boolean,
    val daysInARow: Int,
    val totalTrainingWordsNumber: Int,
    val totalNewWordsNumber: Int,
    val wordExample: String,
    val isWidgetHintVisible: Boolean,
) {
    fun hasNewWords(): Boolean = totalNewWordsNumber != 0
    /**
     * Returns true if the total training words number is greater than the total new words number.
     */
    fun hasTrainingWordsBeyondNew(): Boolean = totalTrainingWordsNumber > totalNewWordsNumber

    /**
     * Clears isLoading and leaves wordExample and isWidgetHintVisible as they are, so a hint
     * update applied before the progress arrives is kept.
     */
    fun withProgress(progressTotal: LearningProgressTotal): TrainingCompletedVO {
        return copy(
            isLoading = false,
            daysInARow = progressTotal.daysInARow,
            totalTrainingWordsNumber = progressTotal.totalTrainingWordsNumber,
            totalNewWordsNumber = progressTotal.totalNewWordsNumber,
        )
    }

    companion object {
        val EMPTY = TrainingCompletedVO(
            isLoading = true,
            daysInARow = 0,
            totalTrainingWordsNumber = 0,
            totalNewWordsNumber = 0,
            wordExample = "",
            isWidgetHintVisible = false,
        )
    }
}
