/*
 * Keeps four local settings in sync with a change log in both directions. A combined flow of the
 * four setting sources builds a SettingsDto. After startSync, each changed DTO past the first is
 * pushed to the change log if all its fields are non-null. Events from the change log are written
 * back into three of the services. The change log's own sync starts only after both collectors are
 * launched.
 */
package app.lexeme3

import app.auth2.LocaleService
import solsalin.SolsaLinService
import io.avt.domain.changelog.SettingsChangeLog
import io.avt.domain.changelog.SettingsChangeLogService.SettingsDto
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import player.SilenceService

@Singleton
internal class SettingsSyncService @Inject constructor(
    private val solsaLinService: SolsaLinService,
    private val localeService: LocaleService,
    private val changeLogService: SettingsChangeLog,
    private val silenceService: SilenceService,
    private val recommendationService: RecommendationService,
    private val coroutineScope: CoroutineScope
) {
    /**
     * combine emits nothing until every source has emitted once, then emits again whenever any
     * source changes, using the latest value from each.
     */
    private val settingsFlow = combine(
        solsaLinService.getSolsaLinLexemeNumberFlow(),
        localeService.languageCodeFlow,
        silenceService.silenceDurationSecFlow,
        recommendationService.getSkillLevelFlow()
    ) { solsaLinLexemeNumber, languageCode, silenceDurationSec,
        skillLevel ->
        SettingsDto(languageCode, solsaLinLexemeNumber, silenceDurationSec,
            skillLevel.value)
    }

    /**
     * Only Updated events are applied; every other event kind falls through to Unit and is
     * ignored.
     */
    private suspend fun onNewChangeLogEntry(event: SettingsChangeLog.Event) {
        when (event) {
            is SettingsChangeLog.Event.Updated -> {
                solsaLinService.updateTrainingLength(event.solsaLinLexemeNumber)
                silenceService.setSilenceDurationSec(event.silenceDurationSec)
                // The raw skill value is turned back into a SkillLevel with fromValue, the reverse
                // of skillLevel.value in settingsFlow.
                recommendationService.saveSkillLevel(
                    RecommendationDataStore.SkillLevel.fromValue(
                        event.skillLevel
                    )
                )
                // The locale is not applied from remote entries.
            }

            else -> Unit
        }
    }

    fun startSync() {
        // Push local settings changes, skipping the initial value.
        coroutineScope.launch(Dispatchers.IO) {
            // distinctUntilChanged runs before drop(1), so equal consecutive DTOs never reach the
            // change log twice in a row.
            settingsFlow.distinctUntilChanged().drop(1).collect {
                // A DTO with any null field is not pushed.
                if (it.languageCode != null && it.solsaLinLexemeNumber != null &&
                    it.silenceDurationSec != null && it.skillLevel != null) {
                    changeLogService.updateSettings(
                        it.languageCode,
                        it.solsaLinLexemeNumber,
                        it.silenceDurationSec,
                        it.skillLevel
                    )
                }
            }
        }
        coroutineScope.launch(Dispatchers.IO) {
            // consumeEach handles events one at a time, in arrival order, so each update finishes
            // before the next starts.
            changeLogService.events.consumeEach { event ->
                onNewChangeLogEntry(event)
            }
        }
        // Both launch calls return at once, so the collectors are already running when this is
        // called.
        changeLogService.startSync()
    }
}
