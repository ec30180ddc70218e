package io.avt.domain.changelog

import kotlinx.coroutines.channels.Channel

/**
 * Tracks lexemes in the vocabulary. Each addition or removal is reported by lexeme id to the
 * channel's receivers.
 */
interface VocabularyChangeLog {

    sealed interface Event {

        data class AddToVocabulary(val lexemeId: String) : Event

        data class RemoveFromVocabulary(val lexemeId: String) : Event
    }

    val events: Channel<Event>

    /** Start syncing vocabulary with the cloud: the local change log is reconciled, then kept in step. */
    fun startSync()

    /** Remove the local change log of vocabulary. */
    suspend fun clearData()

    /** Add lexeme to vocabulary. */
    suspend fun addLexeme(lexemeId: String)

    /** Remove lexeme from vocabulary. */
    suspend fun removeLexeme(lexemeId: String)
}
