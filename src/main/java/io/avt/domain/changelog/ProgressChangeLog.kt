package io.avt.domain.changelog

import kotlinx.coroutines.channels.Channel
import app.data.LearningProgress

interface ProgressChangeLog {

    /**
     * Updated carries the full progress value for the lexeme, while Removed carries only the
     * lexeme id.
     */
    sealed interface Event {

        data class Updated(val lexemeId: String, val progress: LearningProgress) : Event

        data class Removed(val lexemeId: String) : Event
    }

    val events: Channel<Event>

    /** Start syncing progress with the cloud: the local change log is reconciled, then kept in step. */
    fun startSync()

    /** Remove the local change log of progress. */
    suspend fun clearData()

    /** Update progress for a lexeme. */
    suspend fun updateProgress(lexemeId: String, progress: LearningProgress)
}
