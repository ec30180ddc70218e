/*
 * Keeps hidden lexemes as a system tag in the tag DAO and records each local hide or unhide in a
 * change log. Once sync starts, it writes change-log events back into the same tags. Readers get
 * the hidden ids as a flow of sets and the hidden ranks as a one-shot list.
 */
package app.lexeme3

import app.data.HiddenLexemeTag
import app.data.LexemeTag
import app.data.SystemTag
import app.data.lexeme.LexemeTagDao
import io.avt.domain.changelog.HiddenChangeLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Singleton
class HiddenService @Inject constructor(
    private val tagRepository: LexemeTagDao,
    private val changeLogService: HiddenChangeLog,
    private val coroutineScope: CoroutineScope
) {

    fun getHiddenLexemeIdsFlow(): Flow<Set<String>> = HiddenLexemeIdsFlow(tagRepository.getLexemeIdsForTag(SystemTag.HIDDEN))

    suspend fun getHiddenLexemeRanks(): List<Int> = tagRepository.findLexemeRanksByTag(SystemTag.HIDDEN)

    suspend fun hideLexeme(lexemeId: String) {
        // An early return when the tag already exists means the change log only records real
        // transitions, so calling this twice is a no-op.
        if (tagRepository.doesLexemeHaveTag(SystemTag.HIDDEN, lexemeId)) return
        tagRepository.addLexemeTag(HiddenLexemeTag(lexemeId))
        changeLogService.addLexeme(lexemeId)
    }

    suspend fun unhideLexeme(lexemeId: String) {
        // This mirrors hideLexeme: if the lexeme is not hidden, nothing is removed and nothing is
        // logged.
        if (tagRepository.doesLexemeHaveTag(SystemTag.HIDDEN, lexemeId).not()) return
        tagRepository.removeTag(SystemTag.HIDDEN, lexemeId)
        changeLogService.removeLexeme(lexemeId)
    }

    suspend fun clearData() {
        // Both stores are cleared in sequence; if the tag removal throws, the change log keeps its
        // data.
        tagRepository.removeTagFromAllLexemes(SystemTag.HIDDEN)
        changeLogService.clearData()
    }

    fun startSync() {
        // The consumer is launched before the change log's sync starts. It runs until the events
        // channel closes or the scope is cancelled.
        coroutineScope.launch {
            changeLogService.events.consumeEach { event ->
                applyChange(event)
            }
        }
        changeLogService.startSync()
    }

    /**
     * The tags are written without touching the change log, so incoming events are not logged
     * again, and an add skips the existence check.
     */
    private suspend fun applyChange(event: HiddenChangeLog.Event) {
        when (event) {
            is HiddenChangeLog.Event.AddToHidden -> {
                tagRepository.addLexemeTag(HiddenLexemeTag(event.lexemeId))
            }

            is HiddenChangeLog.Event.RemoveFromHidden -> {
                tagRepository.removeTag(SystemTag.HIDDEN, event.lexemeId)
            }
        }
    }

    /**
     * Each collect subscribes to the DAO flow afresh and turns every tag list into a set of ids.
     */
    private class HiddenLexemeIdsFlow(
        private val upstream: Flow<List<LexemeTag>>
    ) : Flow<Set<String>> {
        override suspend fun collect(collector: FlowCollector<Set<String>>) {
            upstream.collect(HiddenLexemeIdsCollector(collector))
        }

        private class HiddenLexemeIdsCollector(
            private val downstream: FlowCollector<Set<String>>
        ) : FlowCollector<List<LexemeTag>> {

            override suspend fun emit(value: List<LexemeTag>) {
                // Duplicate ids collapse, so tags for "a", "a" and "b" emit {"a", "b"}. An empty
                // list emits an empty set.
                val hiddenLexemeIds = value.map { it.lexemeId }.toSet()
                downstream.emit(hiddenLexemeIds)
            }

        }
    }
}
