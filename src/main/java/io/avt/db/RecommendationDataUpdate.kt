/*
 * Returns an update that replaces AppState's recommendation section with a SkillProgress built
 * from RecommendationData; all other sections are kept.
 */
package io.avt.db

import app.lexeme3.RecommendationDataStore.RecommendationData
import io.avt.presentation.state.AppState
import io.avt.presentation.state.SkillProgress

internal fun recommendationDataUpdate(
    recommendationData: RecommendationData,
): suspend (AppState) -> AppState = {
    with(SkillProgress.newBuilder()) {
        // The calculation date is stored as an epoch-day count.
        setLastCalculationDateDays(recommendationData.lastRecommendationCalculationDate.toEpochDay())
        setAvailableLexemeNumber(recommendationData.availableLexemeNumber)
        // Only the skill level's raw value is stored, not the level object itself.
        setSkillLevel(recommendationData.skillLevel.value)

        it.toBuilder()
            .setRecommendation(build())
            .build()
    }
}
