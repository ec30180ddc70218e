package io.avt.db.entity

import androidx.room.Embedded
import androidx.room.Relation

// A POJO representing the lexeme with its meanings— one-to-many relationship.
data class LexemeWithMeaningsEntity(
    @Embedded val lexeme: LexemeEntity,

    @Relation(
        entity = LexemeMeaningEntity::class,
        parentColumn = "id",            // Parent LexemeEntity's primary key.
        entityColumn = "lexeme_id",     // Child LexemeMeaningEntity's pointer to parent.
    )
    val meanings: List<LexemeMeaningWithUsageExamples>,

    @Relation(
        entity = TagLexemeJoin::class,
        parentColumn = "lexeme_id",
        entityColumn = "lexeme_id",
    )
    val tags: List<TagLexemeJoinWithTag>,

    @Relation(
        parentColumn = "id",
        entityColumn = "lexeme_id",
    )
    val translations: List<LexemeTranslationEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "lexeme_id",
    )
    val learningProgressEntity: LearningProgressEntity?,
)
