/*
 * Adapts a progress DAO and a review DAO to the LearningDao interface by converting between entity
 * and domain types at the boundary. Progress rows are reached by record id or by lexeme id. Review
 * rows are reached by lexeme id and date. The review-today flag is recomputed from the clock's
 * date ticks. The mapping functions at the end convert in both directions, and the two status
 * enums map one to one.
 */
package io.avt.db.repositories

import app.auth2.ClockSource
import app.data.LearningProgress
import app.data.LearningReview
import app.data.lexeme.LearningDao
import org.threeten.bp.LocalDate
import io.avt.db.entity.LearningProgressDao
import io.avt.db.entity.LearningReviewDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import io.avt.db.entity.LearningProgressEntity
import io.avt.db.entity.LearningProgressEntity.Status
import io.avt.db.entity.LearningReviewEntity

class LearningProgressRepository @Inject constructor(
    private val dateProvider: ClockSource,
    private val learningProgressDao: LearningProgressDao,
    private val reviewDao: LearningReviewDao
) : LearningDao {
    /**
     * Each date from getTicks starts a new count query, and flatMapLatest cancels the query for
     * the previous date. The flag therefore tracks the current day and is true once at least one
     * review row exists for that date.
     */
    override fun hasReviewTodayFlow(): Flow<Boolean> =
        dateProvider.getTicks().flatMapLatest { date ->
            reviewDao.findLearningReviewCountByDate(date).map { it > 0 }
        }

    override suspend fun insertLearningProgress(lexemeId: String, learningProgress: LearningProgress) {
        // The domain LearningProgress carries no lexeme id, so toEntity attaches the one passed
        // here.
        learningProgressDao.insertLearningProgress(learningProgress.toEntity(lexemeId))
    }

    override suspend fun updateLearningProgress(learningProgress: LearningProgress) {
        // Rows are matched by record id, and only these five columns are written, so the stored
        // lexemeId is left untouched.
        learningProgressDao.updateLearningProgress(
            id = learningProgress.id,
            nextReviewDate = learningProgress.nextReviewDate,
            reviewIntervalDays = learningProgress.reviewIntervalDays,
            status = learningProgress.status.toEntity(),
            firstReviewDate = learningProgress.firstReviewDate
        )
    }

    override suspend fun updateLearningProgressForLexeme(lexemeId: String, learningProgress: LearningProgress) {
        // This writes the same columns as updateLearningProgress but selects rows by lexeme id, so
        // the id inside learningProgress is ignored.
        learningProgressDao.updateLearningProgressForLexeme(
            lexemeId = lexemeId,
            nextReviewDate = learningProgress.nextReviewDate,
            reviewIntervalDays = learningProgress.reviewIntervalDays,
            status = learningProgress.status.toEntity(),
            firstReviewDate = learningProgress.firstReviewDate
        )
    }

    /**
     * This is not an interface override and returns null when no row has this id.
     */
    suspend fun findLearningProgressById(id: String): LearningProgress? =
        learningProgressDao.findLearningProgressById(id = id)?.toDomain()

    override suspend fun findLearningProgressByLexemeId(lexemeId: String): LearningProgress? =
        learningProgressDao.findLearningProgressByLexemeId(lexemeId = lexemeId)?.toDomain()

    override fun findLearningProgressFlowByLexemeId(lexemeId: String): Flow<LearningProgress> =
        learningProgressDao.findLearningProgressFlowByLexemeId(lexemeId).filterNotNull().map {
            it.toDomain()
        }

    override suspend fun removeLearningProgressForLexeme(lexemeId: String) {
        learningProgressDao.deleteLearningProgressForLexeme(lexemeId)
    }

    override suspend fun clearLearningProgressData() {
        learningProgressDao.deleteAll()
    }

    override suspend fun findLearningReviewByLexemeIdAndDate(
        lexemeId: String,
        date: LocalDate
    ): LearningReview? = reviewDao.findLearningReviewByLexemeIdAndDate(lexemeId = lexemeId, date = date)?.toDomain()

    override suspend fun updateReview(review: LearningReview) {
        reviewDao.updateLearningReview(review.toEntity())
    }

    override suspend fun updateReviewForLexemeAndDate(lexemeId: String, date: LocalDate, review: LearningReview) {
        // Only reviewCount is taken from review. Its id, lexemeId and reviewDate are ignored in
        // favour of the arguments.
        reviewDao.updateLearningReview(lexemeId, date, review.reviewCount)
    }

    override suspend fun insertReview(review: LearningReview) {
        reviewDao.insertLearningReview(review.toEntity())
    }

    override suspend fun removeReview(lexemeId: String, date: LocalDate) {
        reviewDao.deleteLearningReview(lexemeId, date)
    }

    override suspend fun clearLearningReviewData() {
        reviewDao.deleteAll()
    }

    override suspend fun getLearningReviewTotalResultForRange(
        startDate: LocalDate,
        endDate: LocalDate
    ): List<LearningDao.LearningReviewTotalResult> =
        reviewDao.getLearningReviewTotalResultForRange(
            start = startDate,
            end = endDate
        ).map {
            // A null firstReviewDate becomes LocalDate.MIN, so the result is always non-null and
            // sorts before any real date. For example, a lexeme with no recorded first review
            // reports MIN, which is earlier than any startDate.
            LearningDao.LearningReviewTotalResult(
                lexemeId = it.lexemeId,
                reviewDate = it.reviewDate,
                firstReviewDate = it.firstReviewDate ?: LocalDate.MIN
            )
        }
}

/**
 * lexemeId is dropped here, so writing the record back needs it supplied again through
 * toEntity(lexemeId).
 */
fun LearningProgressEntity.toDomain() = LearningProgress(
    id = id,
    nextReviewDate = nextReviewDate,
    reviewIntervalDays = reviewIntervalDays,
    status = this.status.toDomain(),
    firstReviewDate = firstReviewDate,
)

fun LearningProgress.toEntity(lexemeId: String) = LearningProgressEntity(
    id = id,
    lexemeId = lexemeId,
    nextReviewDate = nextReviewDate,
    reviewIntervalDays = reviewIntervalDays,
    status = status.toEntity(),
    firstReviewDate = firstReviewDate,
)

/**
 * Review mappers copy all four fields both ways, so a round trip leaves a review unchanged.
 */
private fun LearningReviewEntity.toDomain() = LearningReview(
    id = id,
    lexemeId = this.lexemeId,
    reviewDate = reviewDate,
    reviewCount = reviewCount,
)

private fun LearningReview.toEntity() = LearningReviewEntity(
    id = id,
    lexemeId = lexemeId,
    reviewDate = reviewDate,
    reviewCount = reviewCount,
)

/**
 * The exhaustive when has no else, so adding a constant to either status enum stops compilation
 * until both mappers gain a branch.
 */
private fun LearningProgressEntity.Status.toDomain() = when (this) {
    Status.UNKNOWN -> LearningProgress.LearningProgressStatus.UNKNOWN
    Status.FOR_LEARNING -> LearningProgress.LearningProgressStatus.FOR_LEARNING
    Status.LEARNING -> LearningProgress.LearningProgressStatus.LEARNING
    Status.KNEW -> LearningProgress.LearningProgressStatus.KNEW
}

private fun LearningProgress.LearningProgressStatus.toEntity() = when (this) {
    LearningProgress.LearningProgressStatus.UNKNOWN -> Status.UNKNOWN
    LearningProgress.LearningProgressStatus.FOR_LEARNING -> Status.FOR_LEARNING
    LearningProgress.LearningProgressStatus.LEARNING -> Status.LEARNING
    LearningProgress.LearningProgressStatus.KNEW -> Status.KNEW
}
