package io.avt.domain.changelog

import kotlinx.coroutines.channels.Channel
import app.data.LearningReview
import org.threeten.bp.LocalDate as CalendarDate

interface ReviewChangeLog {

    sealed interface Event {

        data class Updated(val review: LearningReview) : Event

        /**
         * A removed review is identified by lexeme id together with its review date, not by lexeme
         * id alone.
         */
        data class Removed(val lexemeId: String, val reviewDate: CalendarDate) : Event
    }

    val events: Channel<Event>

    /** Start syncing review with the cloud: the local change log is reconciled, then kept in step. */
    fun startSync()

    /** Remove the local change log of review. */
    suspend fun clearData()

    /** Update review for a lexeme. */
    suspend fun updateReview(review: LearningReview)
}
