/*
 * Room result type pairing a lexeme with its tag joins, translations and learning progress, each
 * loaded by matching lexemeId to the lexeme's id. Progress is null when no learning_progress row
 * matches.
 */
package io.avt.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class LexemeLightEntity(
    @Embedded
    val lexeme: LexemeEntity,

    @Relation(parentColumn = "id", entityColumn = "lexemeId", entity = TagLexemeJoinWithTag::class)
    val tags: List<TagLexemeJoinWithTag>,

    @Relation(parentColumn = "id", entityColumn = "lexemeId", entity = LexemeTranslationEntity::class)
    val translations: List<LexemeTranslationEntity>,

    @Relation(parentColumn = "id", entityColumn = "lexemeId", entity = LearningProgressEntity::class)
    val learningProgressEntity: LearningProgressEntity?,
) {
}
