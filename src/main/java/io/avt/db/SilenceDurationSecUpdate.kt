/*
 * Returns an update that replaces the whole playback section with a SilenceSettings holding only
 * the given duration in seconds.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import io.avt.presentation.state.SilenceSettings

internal fun silenceDurationSecUpdate(durationSec: Int): suspend (AppState) -> AppState = {
    it.toBuilder()
        .setPlayback(
            SilenceSettings.newBuilder()
                .setSilenceDurationSeconds(durationSec)
                .build()
        )
        .build()
}
