/*
 * Returns an update that copies AppState with the last read change-log batch replaced.
 */
package io.avt.db

import io.avt.presentation.state.AppState

internal fun lastReadLexemeChangeLogBatchUpdate(batch: Int): suspend (AppState) -> AppState = {
    it.toBuilder()
        .setLastReadLexemeChangeLogBatch(batch)
        .build()
}
