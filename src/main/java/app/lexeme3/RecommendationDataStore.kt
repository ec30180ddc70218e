/*
 * Describes storage for recommendation inputs: the last calculation date, the number of available
 * lexemes and a skill level. Callers read the data as a Flow and write it back with a suspending
 * save.
 */
package app.lexeme3

import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow

interface RecommendationDataStore {

    val recommendationDataFlow: Flow<RecommendationData>

    data class RecommendationData(
        val lastRecommendationCalculationDate: CalendarDate,
        val availableLexemeNumber: Int,
        val skillLevel: SkillLevel,
    )

    suspend fun saveRecommendationData(recommendationData: RecommendationData)

    enum class SkillLevel(val value: Int) {
        UNKNOWN(0), BEGINNER(1), INTERMEDIATE(2), ADVANCED(3);

        companion object SkillLevelCompanion {
            fun fromValue(value: Int): SkillLevel {
                // Unknown codes fall back to UNKNOWN instead of throwing: fromValue(2) gives
                // INTERMEDIATE, while fromValue(7) gives UNKNOWN.
                return values().find { it.value == value } ?: UNKNOWN
            }
        }
    }
}
