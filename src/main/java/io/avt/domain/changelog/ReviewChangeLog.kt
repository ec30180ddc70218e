package io.avt.domain.changelog

import kotlinx.coroutines.channels.Channel
import app.data.LearningReview
import time.CalendarDate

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

    /** Remove all review locally. */
    fun clear()

    /** Attempt to download from Cloud. */
    suspend fun refresh()

    /** Update review for a lexeme. */
    suspend fun updateReview(review: LearningReview)
}
