package io.avt.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * word_id matches TagEntity.id, so tags holds at most one entry.
 */
data class TagLexemeJoinWithTag(
    @Embedded val join: TagLexemeJoin, // Contains the lexemeId
    @Relation(
        parentColumn = "word_id",    // From TagLexemeJoin
        entityColumn = "id"          // From the Tags table
    )
    val tags: List<TagEntity>        // The associated Tag
)
