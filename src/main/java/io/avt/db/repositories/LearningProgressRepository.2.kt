package io.avt.db.repositories

import io.avt.db.entity.LearningProgressEntity
import io.avt.db.entity.LearningProgressEntity.Status
import io.avt.db.entity.LearningReviewEntity
import app.data.LearningProgress
import app.data.LearningReview

/**
 * The lexeme id is not carried into the domain model; toEntity must be given it back.
 */
fun LearningProgressEntity.toDomain() = LearningProgress(
    id = id,
    nextReviewDate = nextReviewDate,
    reviewIntervalDays = reviewIntervalDays,
    status = this.status.toDomain(),
    firstReviewDate = firstReviewDate,
)

/**
 * The domain model holds no lexeme id, so the caller supplies the lexeme this progress belongs to.
 */
fun LearningProgress.toEntity(lexemeId: String) = LearningProgressEntity(
    id = id,
    lexemeId = lexemeId,
    nextReviewDate = nextReviewDate,
    reviewIntervalDays = reviewIntervalDays,
    status = status.toEntity(),
    firstReviewDate = firstReviewDate,
)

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
 * Exhaustive when with no else: adding a status to either enum fails to compile until it is mapped
 * here and below.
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
