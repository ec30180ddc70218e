/*
 * Builds two derived flows on PlayerService. One is an example-id map that is rebuilt only when
 * the playlist's lexeme list changes; the other is a finished signal that fires when playback
 * ends. Both wrap upstream flows in custom collectors, so the work runs on each collection and not
 * when the flow is built.
 */
package player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.data.Example
import app.data.LexemeTagKind
import app.data.LexemeWithMeanings

fun PlayerService.getExamplesMap(): Flow<Map<String, Pair<LexemeWithMeanings, Example>>> {
    return getExamplesMapFlow(this)
}

private fun getExamplesMapFlow(
        service: PlayerService): Flow<Map<String, Pair<LexemeWithMeanings, Example>>> {
    // Consecutive lists that PlaylistEqualityComparator judges equal are dropped before any map is
    // built.
    val upstream = service.lexemesInPlaylistFlow
            .distinctUntilChanged(PlaylistEqualityComparator)
    return object : Flow<Map<String, Pair<LexemeWithMeanings, Example>>> {
        override suspend fun collect(
                collector: FlowCollector<Map<String, Pair<LexemeWithMeanings, Example>>>) {
            upstream.collect(ExamplesMapCollector(collector))
        }
    }
}

fun PlayerService.getPlaylistFinishedFlow(kind: LexemeTagKind? = null): Flow<Boolean> {
    val upstream = playbackStateFlow
    val finishedFlow = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PlaylistFinishedMapper(collector, this@getPlaylistFinishedFlow, kind))
        }
    }.distinctUntilChanged()
    return object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            finishedFlow.collect(PlaylistFinishedFilter(collector))
        }
    }
}
