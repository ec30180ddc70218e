/*
 * Loads a meaning together with every usage example whose lexeme_meaning_id equals that meaning's
 * id.
 */
package io.avt.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class LexemeMeaningWithUsageExamples(
    @Embedded val lexemeMeaning: LexemeMeaningEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "lexeme_meaning_id",
    )
    val usageExamples: List<UsageExampleEntity>,
)
