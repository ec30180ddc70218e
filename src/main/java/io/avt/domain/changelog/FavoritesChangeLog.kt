package io.avt.domain.changelog

import kotlinx.coroutines.channels.Channel

/**
 * Tracks favorite lexemes. Each addition or removal is reported by lexeme id to whoever receives
 * from events.
 */
interface FavoritesChangeLog {

    sealed interface Event {

        data class AddToFavorites(val lexemeId: String) : Event

        data class RemoveFromFavorites(val lexemeId: String) : Event
    }

    val events: Channel<Event>

    /** Start syncing favorites with the cloud: the local change log is reconciled, then kept in step. */
    fun startSync()

    /** Remove the local change log of favorites. */
    suspend fun clearData()

    /** Add lexeme to favorites. */
    suspend fun addLexeme(lexemeId: String)

    /** Remove lexeme from favorites. */
    suspend fun removeLexeme(lexemeId: String)
}
