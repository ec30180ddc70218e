/*
 * Keeps each lexeme's learning progress in a local repository and reports each local change to a
 * progress change log. A background loop started by startSync applies the change log's incoming
 * Removed and Updated events back to the repository. Local edits go through
 * getLearningProgressInternal, which creates a missing record, and updateAndSyncLearningProgress,
 * which writes and then logs. Incoming events are written only to the repository and are not sent
 * back to the change log. The companion's summarize turns review results into a day streak with
 * lexeme counts.
 */
package app.lexeme3

import app.auth2.ClockSource
import app.data.LearningProgress
import app.data.LearningProgress.LearningProgressStatus
import app.data.LearningProgressTotal
import app.data.lexeme.LearningDao
import app.data.lexeme.LexemeDao2
import app.data.resetForLearning
import io.avt.domain.changelog.ProgressChangeLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consume
import org.slf4j.LoggerFactory
import org.threeten.bp.LocalDate

class LearningService @Inject constructor(
    private val learningProgressCalculator: ReviewScheduler,
    private val lexemeRepository: LexemeDao2,
    private val learningProgressRepository: LearningDao,
    private val dateProvider: ClockSource,
    private val learningReviewService: LexemeCounter,
    private val changeLogService: ProgressChangeLog,
    private val coroutineScope: CoroutineScope,
) : LexemeStatusStore {
    private val logger = LoggerFactory.getLogger("LearningService")

    private fun currentDate(): LocalDate {
        return dateProvider.currentInstant()
    }

    /**
     * Returns the stored progress, or creates one dated today, inserts it and logs it, so callers
     * always work on a record that has been inserted and logged.
     */
    private suspend fun getLearningProgressInternal(lexemeId: String): LearningProgress {
        return learningProgressRepository.findLearningProgressByLexemeId(lexemeId) ?: LearningProgress.create(currentDate()).also {
            learningProgressRepository.insertLearningProgress(lexemeId, it)
            changeLogService.updateProgress(lexemeId, it)
        }
    }

    private suspend fun handleChangeLogEvent(event: ProgressChangeLog.Event) {
        when (event) {
            is ProgressChangeLog.Event.Removed -> removeLearningProgressForLexeme(event.lexemeId)
            is ProgressChangeLog.Event.Updated -> updateLearningProgressForLexeme(event.lexemeId, event.progress)
        }
    }

    private suspend fun removeLearningProgressForLexeme(lexemeId: String) {
        learningProgressRepository.removeLearningProgressForLexeme(lexemeId)
    }

    private suspend fun updateAndSyncLearningProgress(lexemeId: String, progress: LearningProgress) {
        learningProgressRepository.updateLearningProgress(progress)
        changeLogService.updateProgress(lexemeId, progress)
    }

    /**
     * Keeps the local firstReviewDate when the incoming one is null. If the stored record has the
     * same id, it is updated in place; otherwise the lexeme's record is overwritten by lexeme id.
     * With no stored record, the incoming progress is inserted as it is.
     */
    private suspend fun updateLearningProgressForLexeme(lexemeId: String, fromCloudProgress: LearningProgress) {
        val existingProgress = learningProgressRepository.findLearningProgressByLexemeId(lexemeId)

        existingProgress?.let {
            val mergedProgress = fromCloudProgress.copy(firstReviewDate = fromCloudProgress.firstReviewDate ?: existingProgress.firstReviewDate)

            if (it.id == fromCloudProgress.id) {
                learningProgressRepository.updateLearningProgress(mergedProgress)
            } else {
                learningProgressRepository.updateLearningProgressForLexeme(lexemeId, mergedProgress)
            }
        } ?: run {
            learningProgressRepository.insertLearningProgress(lexemeId, fromCloudProgress)
        }
    }

    companion object {
        private const val MAX_ATTEMPTS = 8

        // Computes the streak of consecutive review days that ends at [toDate].
        fun summarize(fromDate: LocalDate, toDate: LocalDate, reviews: List<LearningDao.LearningReviewTotalResult>): LearningProgressTotal {
            // A streak exists only if the newest review is on or after toDate; otherwise the empty
            // total is returned.
            if (reviews.isNotEmpty() && reviews.first().reviewDate >= toDate) {
                // Finds the first neighbouring pair more than one day apart, or whose newer entry
                // is before fromDate; same-day entries are zero days apart and pass. With epoch
                // days 10, 10, 9, 7 and toDate 10, the pairs are 0, 1 and 2 days apart, so the
                // break is at index 2.
                val firstGapId = reviews.zipWithNext().indexOfFirst { (current, next) ->
                    val days = current.reviewDate.toEpochDay() - next.reviewDate.toEpochDay()
                    !(days <= 1 && current.reviewDate >= fromDate)
                }

                // The newer entry of the breaking pair is the oldest day still in the streak,
                // which is day 9 in the example; with no break, the streak reaches the last
                // review.
                val firstGapDate = if (firstGapId == -1) reviews.last().reviewDate else reviews[firstGapId].reviewDate

                // Counts the distinct lexemes reviewed within the streak, and among them those
                // first reviewed on or after its start; in the example, the first three entries
                // are kept.
                val reviewedLexemes = reviews.takeWhile { it.reviewDate >= firstGapDate }.fold(mutableSetOf<String>() to mutableSetOf<String>()) { acc, result ->
                    acc.also { (allLexemes, newLexemes) ->
                        allLexemes.add(result.lexemeId)
                        if (result.firstReviewDate >= firstGapDate) {
                            newLexemes.add(result.lexemeId)
                        }
                    }
                }

                // In the example, daysInARow is 10 - 9 + 1 = 2.
                return LearningProgressTotal(
                    daysInARow = (toDate.toEpochDay() - firstGapDate.toEpochDay() + 1).toInt(),
                    totalTrainingWordsNumber = reviewedLexemes.first.size,
                    totalNewWordsNumber = reviewedLexemes.second.size,
                    hasReviewToday = true,
                )
            } else {
                return LearningProgressTotal.getEmpty()
            }
        }
    }

    override suspend fun getLearningProgressTotal(): LearningProgressTotal {
        val hasReviewToday = hasReviewToday()
        val today = currentDate()

        val minDate = today.minusDays(360)
        // Without a review today, the streak is measured up to yesterday, so a run ending
        // yesterday still counts; the returned hasReviewToday comes from the real check.
        val maxDate = if (hasReviewToday) today else today.minusDays(1)

        // summarize takes the reviews newest first; the query returns them in no set order.
        val reviews = learningProgressRepository.getLearningReviewTotalResultForRange(minDate, maxDate)
            .sortedByDescending { it.reviewDate }
        return summarize(minDate, maxDate, reviews).copy(hasReviewToday = hasReviewToday)
    }

    override fun getLearningProgressFlow(lexemeId: String): Flow<LearningProgress> {
        return learningProgressRepository.findLearningProgressFlowByLexemeId(lexemeId)
            .filterNotNull()
            .onStart {
                getLearningProgressInternal(lexemeId)
            }
    }

    override suspend fun resetLearningProgressByLexemeId(lexemeId: String) {
        val learningProgress = getLearningProgressInternal(lexemeId).resetForLearning(currentDate())

        updateAndSyncLearningProgress(lexemeId, learningProgress)
    }

    override suspend fun appendReviewToLearningProgressInformation(exampleId: String) {
        val example = lexemeRepository.getLexemeByExampleId(exampleId)
        // The daily counter is increased for every review, but the scheduler runs only for lexemes
        // with the primary tag.
        val progress = learningReviewService.incrementDailyReviewCounterForLexeme(example.id)

        if (example.hasPrimaryTag) {
            val learningProgress = getLearningProgressInternal(example.id)

            learningProgressCalculator.review(learningProgress, progress).let {
                updateAndSyncLearningProgress(example.id, it)
            }
        }
    }

    override suspend fun setLexemeForLearning(lexemeId: String) {
        val lexeme = getLearningProgressInternal(lexemeId)
        // Only UNKNOWN progress moves to FOR_LEARNING; other statuses stay as they are, though a
        // missing record has already been created by this point.
        if (lexeme.status != LearningProgressStatus.UNKNOWN) {
            return
        }
        updateAndSyncLearningProgress(
            lexemeId,
            lexeme.copy(status = LearningProgressStatus.FOR_LEARNING),
        )
    }

    /**
     * Clears local progress first, then the change log, then the review counter.
     */
    suspend fun clearData() {
        learningProgressRepository.clearLearningProgressData()
        changeLogService.clearData()
        learningReviewService.clearData()
    }

    /**
     * Suspends until the repository flow emits its first value.
     */
    suspend fun hasReviewToday() = hasReviewTodayFlow().first()

    fun hasReviewTodayFlow() = learningProgressRepository.hasReviewTodayFlow()

    fun startSync() {
        coroutineScope.launch(Dispatchers.IO) {
            // consume cancels the change log channel when this block ends or throws; events are
            // handled one at a time, in the order they arrive.
            changeLogService.events.consume {
                for (change in this) {
                    var isDone = false

                    // Each change is tried up to MAX_ATTEMPTS times, waiting a second after every failure.
                    repeat(MAX_ATTEMPTS) {
                        // After a success, the remaining iterations do nothing; if every try
                        // fails, the change is dropped and the next one is taken.
                        if (!isDone) {
                            try {
                                handleChangeLogEvent(change)
                                isDone = true
                            } catch (exception: Throwable) {
                                delay(1000)
                            }
                        }
                    }
                }
            }
        }

        changeLogService.startSync()
    }
}
