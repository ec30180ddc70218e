/*
 * Syncs daily learning reviews with a remote "learning_review" collection through
 * ChangeLogObjectService. A review's remote id is built from its lexemeId and review day, and
 * parseId splits it back apart, because the DTO does not store the lexemeId. updateReview queues
 * the DTO under that id. Incoming creates and updates are turned back into LearningReview objects
 * and sent as Updated events, while deletes are sent as Removed with the lexemeId and date
 * recovered from the id.
 */
package io.avt.domain.changelog

import app.auth2.CurrentUserSource
import app.auth2.ClockSource
import app.auth2.toInstant
import javax.inject.Inject
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.data.LearningReview
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.remote.SyncEntryApi
import app.data.lexeme.EntryDao
import org.threeten.bp.LocalDate as CalendarDate

class LearningReviewChangeLogService @Inject constructor(
    authenticationManager: CurrentUserSource,
    dataSource: SyncEntryApi,
    repository: EntryDao,
    dateProvider: ClockSource,
    coroutineScope: CoroutineScope,
) : ReviewChangeLog,
    ChangeLogObjectService(
        authenticationManager = authenticationManager,
        dataSource = dataSource,
        repository = repository,
        dateProvider = dateProvider,
        coroutineScope = coroutineScope,
    ) {
    private val logger: Logger = LoggerFactory.getLogger("LearningReviewChangeLogService")
    private val changes: Channel<ReviewChangeLog.Event> = Channel()

    override val events: Channel<ReviewChangeLog.Event>
        get() = changes

    override suspend fun updateReview(review: LearningReview) {
        enqueueObject(review.buildId(), review.toDto(), COLLECTION_NAME, LearningReviewDto::class.java)
    }

    override fun startSync() {
        startSync(COLLECTION_NAME, LearningReviewDto::class.java)
    }

    override suspend fun clearData() {
        clearData(COLLECTION_NAME)
    }

    private suspend fun <T> submitChange(fireStoreId: String, data: T) {
        if (data !is LearningReviewDto) return
        // The id is parsed before the data, so an entry whose id cannot be split is logged and
        // skipped. Only lexemeId is used from the id; the review date comes from the DTO.
        val parsed = parseId(fireStoreId)
        if (parsed == null) {
            logger.error("Can't parse lexemeId and reviewDate from id: $fireStoreId")
            return
        }
        val (lexemeId, reviewDate) = parsed
        val review = data.toReview(lexemeId)
        if (review == null) {
            logger.error("Can't parse learning review from dto: $data")
        }
        if (review != null) {
            events.send(ReviewChangeLog.Event.Updated(review))
        }
    }

    override suspend fun <T> onEntryCreated(fireStoreId: String, data: T) {
        submitChange(fireStoreId, data)
    }

    override suspend fun <T> onEntryUpdated(fireStoreId: String, data: T) {
        submitChange(fireStoreId, data)
    }

    /**
     * A deletion carries no data, so both the lexemeId and the date must come from the id.
     */
    override suspend fun onEntryDeleted(fireStoreId: String) {
        val parsed = parseId(fireStoreId)
        if (parsed == null) {
            logger.error("Can't parse lexemeId and reviewDate from id: $fireStoreId")
            return
        }
        val (lexemeId, reviewDate) = parsed
        events.send(ReviewChangeLog.Event.Removed(lexemeId, reviewDate))
    }

    private fun LearningReview.toDto() = LearningReviewDto(
        id = id,
        reviewDate = reviewDate.toEpochDay(),
        reviewCount = reviewCount,
    )

    /**
     * For lexemeId "abc" and a review day whose epoch day is 19000, the id is "abc_19000".
     */
    private fun LearningReview.buildId() = "${lexemeId}_${reviewDate.toEpochDay()}"

    // Ids have the form <lexemeId>_<epochDay>
    private fun parseId(id: String): Pair<String, CalendarDate>? {
        // runCatching turns a missing second piece or a non-numeric day into null instead of an
        // exception. Any pieces after the second are ignored.
        return runCatching {
            val values = id.split("_")
            values[0] to CalendarDate.ofEpochDay(values[1].toLong())
        }.getOrNull()
    }

    /**
     * Returns null if id, reviewDate or reviewCount is missing. lexemeId is supplied by the caller
     * from the parsed id.
     */
    private fun LearningReviewDto.toReview(lexemeId: String): LearningReview? {
        return LearningReview(
            id = id ?: return null,
            lexemeId = lexemeId,
            reviewDate = reviewDate.toInstant() ?: return null,
            reviewCount = reviewCount ?: return null
        )
    }

    internal data class LearningReviewDto(
        @JsonName("id")
        val id: String? = null,
        @JsonName("review_date")
        val reviewDate: Long? = null,
        @JsonName("review_count")
        val reviewCount: Int? = null,
    )

    companion object {
        private const val COLLECTION_NAME = "learning_review"
    }
}
