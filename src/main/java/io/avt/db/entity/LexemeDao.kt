/*
 * Room DAO for the lexeme table, with reads filtered by due date, example, id set, version and
 * rank, or tag. Reads that return related rows are marked @Transaction, so the lexeme query and
 * Room's relation loads run in one transaction. Flow variants emit again when the tables they read
 * change.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow

@Dao
interface LexemeDao {

    /**
     * Matches lexemes due on or before date, plus any whose first review date is null. A row due
     * the day before date and a never-reviewed row both match, with the latest due date first.
     */
    @Transaction
    @Query(
        """SELECT l.* FROM lexeme l
            INNER JOIN learning_progress lp ON l.id = lp.lexemeId
            WHERE (lp.nextReviewDate <= :date OR lp.firstReviewDate IS NULL)
            ORDER BY lp.nextReviewDate DESC
        """
    )
    suspend fun findLexemesForSolsaLin(date: CalendarDate): List<LexemeWithMeaningsEntity>


    @Transaction
    @Query("""SELECT * FROM lexeme WHERE id = :id LIMIT 1""")
    suspend fun findLexemeWithMeaningsAndExamplesById(id: String): LexemeWithMeaningsEntity?

    @Transaction
    @Query("SELECT * FROM lexeme")
    fun getLexemesWithMeaningsAndExamplesFlow(): Flow<List<LexemeWithMeaningsEntity>>

    @Transaction
    @Query("SELECT * FROM lexeme WHERE id = :id")
    fun getLexemeWithMeaningsAndExamplesFlowById(id: String): Flow<LexemeWithMeaningsEntity?>

    /**
     * Walks from example to meaning to lexeme through nested scalar subqueries. An unknown example
     * id makes the inner value NULL, so nothing matches and the result is null.
     */
    @Transaction
    @Query("""
        SELECT * FROM lexeme WHERE id = 
            (SELECT lexemeId FROM meaning WHERE id = 
                (SELECT meaningId FROM example WHERE id = :id)
            )
    """)
    suspend fun findLexemeByExampleId(id: String): LexemeWithMeaningsEntity?

    @Query("SELECT * FROM lexeme WHERE id = :id")
    suspend fun findLexemeById(id: String): LexemeEntity?

    @Transaction
    @Query("SELECT * FROM lexeme WHERE id IN (:ids)")
    suspend fun findLexemesWithMeaningsAndExamples(ids: Collection<String>): List<LexemeWithMeaningsEntity>

    @Insert(entity = LexemeEntity::class)
    suspend fun insert(entity: LexemeEntity)

    @Update(entity = LexemeEntity::class)
    suspend fun update(entity: LexemeEntity)

    @Delete(entity = LexemeEntity::class)
    suspend fun delete(entity: LexemeEntity)

    /**
     * Both ranges are inclusive: minVersion 1 and maxVersion 3 keep versions 1, 2 and 3.
     */
    @Transaction
    @Query("SELECT * FROM lexeme WHERE version BETWEEN :minVersion AND :maxVersion AND rank BETWEEN :minRank AND :maxRank")
    suspend fun getLexemesWithMeaningsWhereVersionInRangeAndRankInRange(
        minVersion: Int,
        maxVersion: Int,
        minRank: Int,
        maxRank: Int
    ): List<LexemeWithMeaningsEntity>


    /**
     * The join returns a lexeme once per matching tag_lexeme_join row, ordered by rank ascending,
     * unlike the two Flow queries below.
     */
    @Transaction
    @Query(
        """
        SELECT l.* FROM lexeme l INNER JOIN tag_lexeme_join t ON l.id = t.lexemeId
        WHERE t.tagId = :tagId
        ORDER BY l.rank
    """
    )
    suspend fun getLexemesWithMeaningsByTagId(tagId: String): List<LexemeWithMeaningsEntity>

    @Query("DELETE FROM lexeme")
    suspend fun deleteAll()

    @Transaction
    @Query(
        """
            SELECT l.* FROM lexeme l INNER JOIN tag_lexeme_join t ON l.id = t.lexemeId
            WHERE t.tagId = :tagId
            ORDER BY l.rank DESC
        """
    )
    fun getLexemeWithMeaningsAndExamplesFlowByTagId(tagId: String): Flow<List<LexemeWithMeaningsEntity>>

    /**
     * The IN subquery lists each lexeme at most once, even when several join rows link it to the
     * tag.
     */
    @Transaction
    @Query(
        """
             SELECT * FROM lexeme
             WHERE id IN (SELECT lexemeId FROM tag_lexeme_join WHERE tagId = :tagId)
             ORDER BY rank DESC
        """
    )
    fun getLexemeLiteFlowByTagId(tagId: String): Flow<List<LexemeLightEntity>>
}
