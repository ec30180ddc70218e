package io.avt.domain.changelog

import kotlinx.coroutines.channels.Channel

interface HiddenChangeLog {

    sealed interface Event {

        data class AddToHidden(val lexemeId: String) : Event

        data class RemoveFromHidden(val lexemeId: String) : Event
    }

    /**
     * Receivers learn of lexemes added to or removed from the hidden list, identified by lexeme id
     * alone.
     */
    val events: Channel<Event>

    /** Start syncing hidden with the cloud: the local change log is reconciled, then kept in step. */
    fun startSync()

    /** Remove the local change log of hidden. */
    suspend fun clearData()

    /** Add lexeme to hidden list. */
    suspend fun addLexeme(lexemeId: String)

    /** Remove lexeme from hidden list. */
    suspend fun removeLexeme(lexemeId: String)
}
