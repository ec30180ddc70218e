/*
 * Syncs per-lexeme learning progress with a remote "learning_progress" collection through
 * ChangeLogObjectService. updateProgress maps a LearningProgress to a LearningProgressDto, turning
 * dates into epoch-day numbers and the status into its int value, and queues it under the given
 * id. Incoming created or updated entries go the other way through submitChange and toProgress,
 * and each one that parses becomes an Updated event on the channel. A deletion becomes a Removed
 * event that carries only the id.
 */
package io.avt.domain.changelog

import app.auth2.CurrentUserSource
import app.auth2.ClockSource
import app.auth2.toInstant
import javax.inject.Inject
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.data.LearningProgress
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.remote.SyncEntryApi
import app.data.lexeme.EntryDao

class LearningProgressChangeLogService @Inject constructor(
    authenticationManager: CurrentUserSource,
    dataSource: SyncEntryApi,
    repository: EntryDao,
    dateProvider: ClockSource,
    private val coroutineScope: CoroutineScope,
) : ProgressChangeLog,
    ChangeLogObjectService(
        authenticationManager = authenticationManager,
        dataSource = dataSource,
        repository = repository,
        dateProvider = dateProvider,
        coroutineScope = coroutineScope,
    ) {
    private val logger: Logger = LoggerFactory.getLogger("LearningProgressChangeLogService")
    /**
     * This is a rendezvous channel: send suspends until a receiver takes the event, so incoming
     * entries are handed on one at a time.
     */
    private val changes: Channel<ProgressChangeLog.Event> = Channel()

    override val events: Channel<ProgressChangeLog.Event>
        get() = changes

    override fun startSync() {
        startSync(COLLECTION_NAME, LearningProgressDto::class.java)
    }

    override suspend fun clearData() {
        clearData(COLLECTION_NAME)
    }

    override suspend fun updateProgress(id: String, newData: LearningProgress) {
        enqueueObject(id, newData.toDto(), COLLECTION_NAME, LearningProgressDto::class.java)
    }

    private suspend fun <T> submitChange(fireStoreId: String, data: T) {
        // Entries of any other type are dropped without logging. A DTO that fails to parse is
        // logged and dropped, so no event is sent for it.
        if (data !is LearningProgressDto) return
        val progress = data.toProgress()
        if (progress == null) {
            logger.error("Can't parse learning progress from dto: $data")
        }
        progress?.let {
            events.send(
                ProgressChangeLog.Event.Updated(
                    fireStoreId,
                    it
                )
            )
        }
    }

    override suspend fun <T> onEntryCreated(fireStoreId: String, data: T) {
        submitChange(fireStoreId, data)
    }

    override suspend fun <T> onEntryUpdated(fireStoreId: String, data: T) {
        submitChange(fireStoreId, data)
    }

    override suspend fun onEntryDeleted(fireStoreId: String) {
        events.send(ProgressChangeLog.Event.Removed(fireStoreId))
    }

    private fun LearningProgress.toDto() = LearningProgressDto(
        id = id,
        nextReviewDate = nextReviewDate.toEpochDay(),
        reviewIntervalDays = reviewIntervalDays,
        status = status.value,
        firstReviewDate = firstReviewDate?.toEpochDay()
    )

    /**
     * Returns null when id, nextReviewDate, reviewIntervalDays or status is missing, or when
     * status matches no LearningProgressStatus value; for example, a stored status of 7 with no
     * enum value 7 gives null. firstReviewDate is optional and is passed through toInstant as it
     * is.
     */
    private fun LearningProgressDto.toProgress(): LearningProgress? {
        return LearningProgress(
            id = id ?: return null,
            nextReviewDate = nextReviewDate.toInstant() ?: return null,
            reviewIntervalDays = reviewIntervalDays ?: return null,
            status = LearningProgress.LearningProgressStatus.values()
                .find { it.value == status } ?: return null,
            firstReviewDate = firstReviewDate.toInstant()
        )
    }

    /**
     * Every field is nullable with a null default, so an entry with missing keys still maps to
     * this class, and toProgress decides which nulls are fatal. The JsonName keys give the stored
     * snake_case field names.
     */
    internal data class LearningProgressDto(
        @JsonName("id")
        val id: String? = null,
        @JsonName("next_review_date")
        val nextReviewDate: Long? = null,
        @JsonName("review_interval_days")
        val reviewIntervalDays: Int? = null,
        @JsonName("status")
        val status: Int? = null,
        @JsonName("first_review_date")
        val firstReviewDate: Long? = null,
    )

    companion object {
        private const val COLLECTION_NAME = "learning_progress"
    }
}
