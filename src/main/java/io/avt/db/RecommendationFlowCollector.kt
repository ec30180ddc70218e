/*
 * Converts each AppState's recommendation section into RecommendationData: the stored day count
 * becomes a calendar date, the lexeme count passes through, and the stored skill value is decoded
 * by SkillLevel.fromValue.
 */
package io.avt.db

import org.threeten.bp.LocalDate as CalendarDate
import io.avt.presentation.state.AppState
import app.lexeme3.RecommendationDataStore.RecommendationData
import app.lexeme3.RecommendationDataStore.SkillLevel
import kotlinx.coroutines.flow.FlowCollector

class RecommendationFlowCollector(private val downstream: FlowCollector<RecommendationData>) : FlowCollector<AppState> {
    /**
     * Runs for every upstream state, so the conversion repeats even when these values are
     * unchanged.
     */
    override suspend fun emit(value: AppState) {
        downstream.emit(
            RecommendationData(
                lastRecommendationCalculationDate = CalendarDate.ofEpochDay(value.recommendation.lastCalculationDateDays),
                availableLexemeNumber = value.recommendation.availableLexemeNumber,
                skillLevel = SkillLevel.fromValue(value.recommendation.skillLevel),
            )
        )
    }
}
