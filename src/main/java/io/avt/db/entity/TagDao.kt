package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TagDao {
    /**
     * IGNORE skips a tag id already stored, so adding a tag that exists is harmless.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(tag: TagEntity)

    /**
     * The Flow re-emits whenever words_tags changes.
     */
    @Query("SELECT * FROM words_tags")
    fun getAll(): Flow<List<TagEntity>>

    /**
     * The word_id column holds the tag id, so this filters by tag.
     */
    @Query("""
        SELECT * FROM words_tag_has_rank
        WHERE word_id = :tagId
    """)
    fun getLexemeIdsForTag(tagId: String): Flow<List<TagLexemeJoin>>

    // Get the number of lexemes for a tag
    @Query("SELECT COUNT(*) FROM words_tag_has_rank WHERE word_id = :tagId")
    fun getLexemeCountForTag(tagId: String): Flow<Int>

    // Get the single, complete pivot row for a given (tagId, lexemeId) pair.
    // Returns null if this combination doesn't exist.
    @Query("SELECT * FROM words_tag_has_rank WHERE word_id = :tagId AND rank = :lexemeId")
    suspend fun findTagLexemeJoin(tagId: String, lexemeId: String): TagLexemeJoin?

    @Query("SELECT rank FROM words_tag_has_rank WHERE word_id = :tagId")
    suspend fun findLexemeRanksByTag(tagId: String): List<Int>


    /**
     * IGNORE skips a pair already stored, so its propertyInt is never updated here.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTagLexemeJoins(joins: List<TagLexemeJoin>)

    // Delete all pivot rows for a tag
    @Query("DELETE FROM words_tag_has_rank WHERE word_id = :tagId")
    suspend fun deleteByTagId(tagId: String)

    // Delete the single pivot row that matches the (tagId, lexemeId) pair.
    @Query("DELETE FROM words_tag_has_rank WHERE word_id = :tagId AND rank = :lexemeId")
    suspend fun deleteTagLexemeJoin(tagId: String, lexemeId: String)

}
