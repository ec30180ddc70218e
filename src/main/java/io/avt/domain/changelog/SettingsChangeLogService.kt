/*
 * Syncs the user's settings as a single entry with the id "settings" through the shared change-log
 * base. updateSettings enqueues a SettingsDto. Created or updated entries are checked for all four
 * fields and forwarded as Updated events on the channel, while deletions produce nothing. The
 * DTO's fields are nullable, so an entry that lacks any of them is logged as an error and dropped
 * rather than emitted.
 */
package io.avt.domain.changelog

import com.google.gson.annotations.SerializedName
import app.auth2.CurrentUserSource
import app.auth2.ClockSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.remote.SyncEntryApi
import app.data.lexeme.EntryDao

class SettingsChangeLogService @Inject constructor(
    authenticationManager: CurrentUserSource,
    dataSource: SyncEntryApi,
    repository: EntryDao,
    dateProvider: ClockSource,
    private val coroutineScope: CoroutineScope
) : ChangeLogObjectService(
        authenticationManager = authenticationManager,
        dataSource = dataSource,
        repository = repository,
        dateProvider = dateProvider,
        coroutineScope = coroutineScope
    ),
    SettingsChangeLog {

    companion object

    private val logger: Logger = LoggerFactory.getLogger("SettingsChangeLogService")

    /**
     * This is a rendezvous channel, so entry callbacks suspend until a consumer receives the
     * event.
     */
    override val events: Channel<SettingsChangeLog.Event> = Channel()

    /**
     * The id is not used here. A body that is not a SettingsDto is skipped silently, with no log
     * line.
     */
    private suspend fun <T> sendSettingsEvent(id: String, body: T) {
        if (body is SettingsDto) {
            val event = body.toUpdatedEvent()
            if (event == null) logger.error("Failed to create log entry for settings")
            event?.let { events.send(it) }
        }
    }

    /**
     * Each field falls back to return null, so the first missing value aborts the whole event. For
     * example, a DTO whose skillLevel is null yields null, and sendSettingsEvent logs an error
     * instead of sending.
     */
    private fun SettingsDto.toUpdatedEvent(): SettingsChangeLog.Event.Updated? {
        return SettingsChangeLog.Event.Updated(
            languageCode = languageCode ?: return null,
            solsaLinLexemeNumber = solsaLinLexemeNumber ?: return null,
            silenceDurationSec = silenceDurationSec ?: return null,
            skillLevel = skillLevel ?: return null
        )
    }

    override suspend fun <T> onEntryCreated(id: String, body: T) {
        sendSettingsEvent(id, body)
    }

    override suspend fun <T> onEntryUpdated(id: String, body: T) {
        sendSettingsEvent(id, body)
    }

    override suspend fun onEntryDeleted(id: String) {
        // Deleted settings produce no event
    }

    override fun startSync() {
        startSync(entryType = "settings", bodyClass = SettingsDto::class.java)
    }

    override suspend fun updateSettings(
        languageCode: String,
        solsaLinLexemeNumber: Int,
        silenceDurationSec: Int,
        skillLevel: Int
    ) {
        enqueueObject(
            id = "settings",
            body = SettingsDto(
                languageCode = languageCode,
                solsaLinLexemeNumber = solsaLinLexemeNumber,
                silenceDurationSec = silenceDurationSec,
                skillLevel = skillLevel
            ),
            entryType = "settings",
            bodyClass = SettingsDto::class.java
        )
    }

    /**
     * Gson reads and writes these fields under the SerializedName keys. solsaLinLexemeNumber maps
     * to daily_training_lexeme_number, so renaming the property leaves the wire key unchanged.
     */
    data class SettingsDto(
        @SerializedName("language_code")
        val languageCode: String?,

        @SerializedName("daily_training_lexeme_number")
        val solsaLinLexemeNumber: Int?,

        @SerializedName("silence_duration_sec")
        val silenceDurationSec: Int?,

        @SerializedName("skill_level")
        val skillLevel: Int?
    )
}
