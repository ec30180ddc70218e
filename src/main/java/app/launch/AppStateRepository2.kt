/*
 * Defines the contract for app-wide launch state: a flow of AppState snapshots plus suspend
 * setters for the fields that can change.
 */
package app.launch

import app.data.LexemeTagKind
import kotlinx.coroutines.flow.Flow

interface AppStateRepository2 {
    data class AppState(
        val lastOpenedPlaylistId: String,
        val currentPlaylistType: LexemeTagKind?,
        val onboardingCompleted: Boolean,
        val dateProviderNowPlusDays: Int,
        val lastReadLexemeChangeLogBatch: Int,
        val currentLanguageCode: String,
    ) {

        companion object {

            val empty = AppState(
                lastOpenedPlaylistId = "",
                currentPlaylistType = null,
                onboardingCompleted = false,
                dateProviderNowPlusDays = 0,
                lastReadLexemeChangeLogBatch = 0,
                currentLanguageCode = "",
            )
        }
    }

    /**
     * OnActivityResumeUseCase takes the first emission, so an implementation must emit at least
     * once or that reader stays suspended.
     */
    val state: Flow<AppState>

    suspend fun saveOnboardingCompleted()

    suspend fun saveDateProviderNowPlusDays(days: Int)

    suspend fun saveLastReadLexemeChangeLogBatch(batch: Int)

    /**
     * The parameter is non-null, so this setter cannot reset the playlist type back to null.
     */
    suspend fun saveCurrentPlayingPlaylistType(playlistType: LexemeTagKind)
}
