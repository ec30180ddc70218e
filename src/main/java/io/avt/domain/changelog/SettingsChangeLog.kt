package io.avt.domain.changelog

import kotlinx.coroutines.channels.Channel

/**
 * Unlike the other change logs this has no refresh, and Updated always carries all four settings
 * together.
 */
interface SettingsChangeLog {

    sealed interface Event {

        data class Updated(
            val languageCode: String,
            val solsaLinLexemeNumber: Int,
            val silenceDurationSec: Int,
            val skillLevel: Int
        ) : Event
    }

    val events: Channel<Event>

    /** Start syncing settings with the cloud: the local change log is reconciled, then kept in step. */
    fun startSync()

    /** Update settings on the server */
    suspend fun updateSettings(
        languageCode: String,
        solsaLinLexemeNumber: Int,
        silenceDurationSec: Int,
        skillLevel: Int
    )
}
