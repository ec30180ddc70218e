/*
 * Keeps lexemes marked with the vocabulary system tag in the tag store and records every local add
 * or remove in the change log. Reads are flows or suspend queries against the tag store, filtered
 * by that tag. After startSync, events from the change log are written straight to the tag store
 * and are not logged again.
 */
package app.lexeme3

import app.data.LexemeTag
import app.data.SystemTag
import app.data.VocabularyLexemeTag
import app.data.lexeme.LexemeDao2
import app.data.lexeme.LexemeTagDao
import io.avt.domain.changelog.VocabularyChangeLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Singleton
class VocabularyService @Inject constructor(
    private val tagRepository: LexemeTagDao,
    private val lexemeRepository: LexemeDao2,
    private val changeLogService: VocabularyChangeLog,
    private val coroutineScope: CoroutineScope
) {


    /**
     * Maps each emitted tag list to the set of its lexeme ids, so duplicates collapse: tags for
     * ids a, b, a emit {a, b}.
     */
    class LexemeIdsFlow(private val source: Flow<List<LexemeTag>>) : Flow<Set<String>> {
        class LexemeIdsFlowCollector(private val downstream: FlowCollector<Set<String>>) :
            FlowCollector<List<LexemeTag>> {
            override suspend fun emit(value: List<LexemeTag>) {
                downstream.emit(value.map { it.lexemeId }.toSet())
            }

        }

        override suspend fun collect(collector: FlowCollector<Set<String>>) {
            source.collect(LexemeIdsFlowCollector(collector))
        }

    }


    /**
     * Skips both the insert and the log entry when the tag is already present, so repeating an add
     * for the same id writes nothing.
     */
    suspend fun addToVocabulary(lexemeId: String) {
        if (hasVocabularyTag(lexemeId)) return

        val lexemeTag = VocabularyLexemeTag(lexemeId)
        tagRepository.addLexemeTag(lexemeTag)
        changeLogService.addLexeme(lexemeId)
    }

    /**
     * Skips both the removal and the log entry when the tag is absent.
     */
    suspend fun removeFromVocabulary(lexemeId: String) {
        if (!hasVocabularyTag(lexemeId)) return

        tagRepository.removeTag(SystemTag.VOCABULARY, lexemeId)
        changeLogService.removeLexeme(lexemeId)
    }


    fun getVocabularyLexemeIdsFlow(): Flow<Set<String>> {
        val flow = tagRepository.getLexemeIdsForTag(SystemTag.VOCABULARY)
        return LexemeIdsFlow(flow)
    }


    suspend fun findLexemeRanks(): List<Int> {
        return tagRepository.findLexemeRanksByTag(SystemTag.VOCABULARY)
    }


    fun getVocabularyLexemeFlow(): Flow<List<app.data.Lexeme>> {
        return lexemeRepository.getLexemeLightFlowByTag(SystemTag.VOCABULARY)
    }

    suspend fun hasVocabularyTag(lexemeId: String): Boolean {
        return tagRepository.doesLexemeHaveTag(SystemTag.VOCABULARY, lexemeId)
    }

    suspend fun clearData() {
        tagRepository.removeTagFromAllLexemes(SystemTag.VOCABULARY)
        changeLogService.clearData()
    }

    /**
     * Launches the channel consumer on the IO dispatcher before the change log starts syncing.
     * Each call launches another consumer of the same channel.
     */
    fun startSync() {
        coroutineScope.launch(Dispatchers.IO) {
            changeLogService.events.consumeEach {
                applyChangeEvent(it)
            }
        }
        changeLogService.startSync()
    }


    /**
     * Event types other than add and remove are ignored.
     */
    private suspend fun applyChangeEvent(event: VocabularyChangeLog.Event) {
        if (event is VocabularyChangeLog.Event.AddToVocabulary) {
            tagRepository.addLexemeTag(VocabularyLexemeTag(event.lexemeId))
        } else if (event is VocabularyChangeLog.Event.RemoveFromVocabulary) {
            tagRepository.removeTag(SystemTag.VOCABULARY, event.lexemeId)
        }
    }

}
