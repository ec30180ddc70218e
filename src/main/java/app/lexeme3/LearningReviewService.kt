/*
 * Keeps one review record per lexeme per day in the local repository and mirrors it to
 * ReviewChangeLog in both directions. Local increments pass through getDailyReviewForLexeme, which
 * creates today's record when needed, and the updated record is then stored and pushed to the
 * change log. startSync starts collecting change-log events and then tells the change log to start
 * syncing. handleChange applies each incoming update or removal to the repository.
 */
package app.lexeme3

import app.auth2.ClockSource
import app.data.LearningReview
import app.data.lexeme.LearningDao
import org.threeten.bp.LocalDate as CalendarDate
import io.avt.domain.changelog.ReviewChangeLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Сервис для управления ежедневными записями просмотра лексем,
 * выполняет синхронизацию записей просмотра лексем на локальное устройство
 * c [ReviewChangeLog]
 */
class LearningReviewService @Inject constructor(
    private val repository: LearningDao,
    private val changeLogService: ReviewChangeLog,
    private val dateProvider: ClockSource,
    private val coroutineScope: CoroutineScope
) : LexemeCounter {
    /**
     * Получить текущую дату
     */
    private val today: CalendarDate
        get() = dateProvider.currentInstant()

    /**
     * Looks up the lexeme's record for today. If there is none, a new record is created, stored
     * and published before it is returned, so callers always get a stored record.
     */
    private suspend fun getDailyReviewForLexeme(
        lexemeId: String): LearningReview {
        val dailyReview = repository.findLearningReviewByLexemeIdAndDate(
            lexemeId,
            today
        )
        if(dailyReview == null) {
            val newDailyReview = LearningReview.create(
                lexemeId,
                today
            )
            repository.insertReview(newDailyReview)
            changeLogService.updateReview(newDailyReview)
            return newDailyReview
        }
        return dailyReview
    }

    private suspend fun handleChange(
        event: ReviewChangeLog.Event) {
        when(event) {
            is ReviewChangeLog.Event.Updated -> {
                updateLearningReview(event.review)
            }
            is ReviewChangeLog.Event.Removed -> {
                // Removals are matched by lexeme and date, not by record id.
                repository.removeReview(
                    event.lexemeId,
                    event.reviewDate)
            }
        }
    }

    /**
     * No local match means insert, and a match with the same id means update in place. A match
     * with another id is replaced through the lexeme-and-date update.
     */
    private suspend fun updateLearningReview(review: LearningReview) {
        val dailyReview = repository.findLearningReviewByLexemeIdAndDate(
            review.lexemeId , review.reviewDate
        )
        if(dailyReview == null) {
            repository.insertReview(review)
        }
        else if(dailyReview.id == review.id) {
            repository.updateReview(review)
        }
        else {
            repository.updateReviewForLexemeAndDate(
                review.lexemeId,
                review.reviewDate,
                review
            )
        }
    }

    /**
     * The local table is cleared first, so if that call throws, the change log is left untouched.
     */
    override suspend fun clearData() {
        repository.clearLearningReviewData()
        changeLogService.clearData()
    }

    /**
     * For a lexeme not yet seen today, the change log gets two updates: the new record and then
     * the incremented one.
     */
    override suspend fun incrementDailyReviewCounterForLexeme(lexemeId: String): Int {
        val dailyReview = getDailyReviewForLexeme(lexemeId)
        val updatedDailyReview = dailyReview.incrementReviewCount()
        repository.updateReview(updatedDailyReview)
        changeLogService.updateReview(updatedDailyReview)
        return updatedDailyReview.reviewCount
    }

    fun startSync() {
        // обработка синхронизации с журналом ежедневных записей просмотра лексем
        coroutineScope.launch(Dispatchers.IO) {
            val channel = changeLogService.events
            // Events are handled one at a time in channel order. A failing event holds up the
            // channel for up to about eight seconds, then it is dropped and the next event is
            // taken.
            channel.consumeEach { event ->
                // до 8 попыток обработки, после каждой ошибки пауза 1 с
                var attempt = 0
                while (attempt < 8) {
                    try {
                        handleChange(event)
                        break
                    } catch (e: Throwable) {
                        attempt++
                        delay(1000L)
                    }
                }
            }
        }
        // startSync returns right after this call. Handling continues on the IO dispatcher until
        // coroutineScope is cancelled or the channel closes.
        changeLogService.startSync()
    }
}
