/*
 * Implements LexemeRepository2 by routing each call to a local DAO, a remote API or one of several
 * tag services (vocabulary, favorites, hidden, learning, SolsaLin). Reads try the local copy first
 * and refresh from the remote API when a lexeme is unversioned or older than asked, writing the
 * result back so DAO flows emit it. Vocabulary lexemes are held in an eagerly started StateFlow
 * that getChanges exposes and waitUntilLexemesAreLoaded polls. Adding to vocabulary calls several
 * services in a fixed order; removal clears the vocabulary, favorite and SolsaLin tags.
 */
package domain

import solsalin.SolsaLinService
import app.lexeme3.HiddenService
import app.lexeme3.LexemeRepository2
import app.lexeme3.LexemeRepository2.ChangeType
import app.lexeme3.LexemeStatusStore
import app.lexeme3.VocabularyService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.data.Lexeme
import app.data.LexemeWithMeanings
import org.slf4j.LoggerFactory
import app.remote.LexemeApi
import app.data.lexeme.LexemeDao2

class LexemeFacade @Inject constructor(
    private val lexemeRepository: LexemeDao2,
    private val lexemeDataSource: LexemeApi,
    private val learningService: LexemeStatusStore,
    private val vocabularyService: VocabularyService,
    private val solsaLinService: SolsaLinService,
    private val favoritesService: FavoritesService,
    private val hiddenService: HiddenService,
    private val coroutineScope: CoroutineScope,
) : LexemeRepository2 {
    private val logger = LoggerFactory.getLogger("LexemeFacade")

    /**
     * Eagerly starts collecting at construction, so the value stays current without subscribers;
     * until the first emission readers see the empty list, which waitUntilLexemesAreLoaded allows
     * for.
     */
    private val lexemesFlow: StateFlow<List<Lexeme>> = vocabularyService.getVocabularyLexemeFlow()
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    override suspend fun setRanks(maxVersion: Int, minRank: Int, maxRank: Int) {
        updateLexemesWhereVersionIsLessThanAndRankInRangeInternal(maxVersion, minRank, maxRank)
    }

    override fun observeHiddenIds(): Flow<Set<String>> {
        return hiddenService.getHiddenLexemeIdsFlow()
    }

    override fun getChanges(): StateFlow<List<Lexeme>> {
        return lexemesFlow
    }

    override suspend fun updateLexemeIfVersionLessThan(lexemeId: String, version: Int, force: Boolean) {
        withContext(Dispatchers.IO) {
            // Lexemes not stored locally are never fetched. Unversioned ones are refreshed only
            // when force is true; e.g. local version 3 and requested 5 triggers a fetch, while a
            // failed fetch is silently dropped.
            val localLexeme = lexemeRepository.getLexemeById(lexemeId) ?: return@withContext
            if (force || localLexeme.isVersioned) {
                if (localLexeme.version < version) {
                    val remoteLexeme = lexemeDataSource.getLexeme(lexemeId)
                    if (remoteLexeme.isSuccess) {
                        val lexeme = remoteLexeme.getOrThrow()
                        logger.debug("Updating lexeme ${lexeme.id} with version ${lexeme.version}")
                        lexemeRepository.updateLexeme(lexeme)
                    }
                }
            }
        }
    }

    /**
     * Removing an existing favorite ignores the limit; only adding checks the current value of
     * canAddToFavoritesFlow.
     */
    override suspend fun toggleLexemeToFavorites(lexemeId: String): ChangeType {
        val containsInFavoriteLexemeTag = favoritesService.isFavorite(lexemeId)

        if (containsInFavoriteLexemeTag) {
            favoritesService.removeFromFavorites(lexemeId)
            return ChangeType.REMOVED
        } else {
            if (!favoritesService.canAddToFavoritesFlow.first()) {
                return ChangeType.LIMIT_EXCEEDED
            }
            favoritesService.addToFavorites(lexemeId)
            return ChangeType.ADDED
        }
    }

    /**
     * Only clears the hidden mark through HiddenService.
     */
    override suspend fun addTag(lexemeId: String) {
        hiddenService.unhideLexeme(lexemeId)
    }

    override suspend fun getRanks(): List<Int> {
        return vocabularyService.findLexemeRanks()
    }

    /**
     * Returns null only when nothing is stored locally. A versioned local copy is returned without
     * network access; otherwise a successful remote fetch is stored and returned, and a failed one
     * falls back to the local copy.
     */
    override suspend fun getLexemeById(lexemeId: String): LexemeWithMeanings? {
        return withContext(Dispatchers.IO) {
            val localLexeme = lexemeRepository.getLexemeById(lexemeId) ?: return@withContext null
            if (localLexeme.isVersioned) return@withContext localLexeme
            lexemeDataSource.getLexeme(lexemeId).onSuccess {
                logger.debug("Updating lexeme ${it.id} with version ${it.version}")
                lexemeRepository.updateLexeme(it)
            }.getOrDefault(localLexeme)
        }
    }

    override fun getLexemeFlowById(lexemeId: String): Flow<LexemeWithMeanings> {
        // Drops null emissions, so collectors wait until the row exists.
        return lexemeRepository.getLexemeFlowById(lexemeId).filterNotNull()
    }

    override suspend fun removeFromVocabulary(lexemeId: String) {
        vocabularyService.removeFromVocabulary(lexemeId)
        favoritesService.removeFromFavorites(lexemeId)
        solsaLinService.removeTag(lexemeId)
    }

    override suspend fun hasLexemesInVocabulary(): Boolean {
        return vocabularyService.getVocabularyLexemeIdsFlow().first()
            .isNotEmpty()
    }

    /**
     * Lexemes already in the vocabulary are never hidden; the call is then a no-op.
     */
    override suspend fun hideLexeme(lexemeId: String) {
        val vocabularyTagLexemeIds = vocabularyService.hasVocabularyTag(lexemeId)
        if (vocabularyTagLexemeIds) {
            return
        }
        hiddenService.hideLexeme(lexemeId)
    }

    override suspend fun getRanksForTag(): List<Int> {
        return hiddenService.getHiddenLexemeRanks()
    }

    override suspend fun waitUntilLexemesAreLoaded(limit: Int) {
        // Gives the lexemes a short time to appear before deciding whether to wait at all
        val hasTaggedLexemeFlag = withTimeoutOrNull(5000L) {
            getChanges().first { it.any() }
            true
        }
        // The flag is either true or null. Returns at once only when nothing appeared and no
        // minimum count was asked for; with limit above 0 an empty list keeps polling until the 30
        // s timeout.
        if ((hasTaggedLexemeFlag == null || !hasTaggedLexemeFlag) && limit <= 0) return
        var lastTaggedSize = 0
        withTimeoutOrNull(30000L) {
            // Polls until every lexeme is loaded and the list size has stopped changing
            var lexemes = getChanges().first()
            // Because lastTaggedSize starts at 0, a non-empty list needs at least two reads. With
            // limit 10 and reads of 8, 12, 12, the loop ends after the third read, about 2 s in.
            // Hitting the timeout returns normally with no error.
            while (
                !(
                        lexemes.all { it.isVersioned && it.progress != null } &&
                        lexemes.size >= limit && lastTaggedSize == lexemes.size
                        )
            ) {
                lastTaggedSize = lexemes.size
                delay(1000L)
                lexemes = getChanges().first()
            }
        }

    }


    override suspend fun setMaxRows(maxVersion: Int) {
        // Refreshes outdated lexemes over rank bounds 1 and 1_000_000.
        updateLexemesWhereVersionIsLessThanAndRankInRangeInternal(maxVersion, 1, 1_000_000)
    }

    override fun observeLexemeIds(): Flow<Set<String>> {
        return vocabularyService.getVocabularyLexemeIdsFlow()
    }

    /**
     * A lexeme already in the vocabulary is left untouched. Otherwise it is tagged, marked for
     * learning, offered to SolsaLin and finally unhidden, matching the rule in hideLexeme that
     * vocabulary lexemes are never hidden.
     */
    override suspend fun addToVocabulary(lexemeId: String) {
        val hasVocabularyTag = vocabularyService.hasVocabularyTag(lexemeId)
        if (hasVocabularyTag) {
            return
        }
        vocabularyService.addToVocabulary(lexemeId)
        learningService.setLexemeForLearning(lexemeId)
        solsaLinService.tryToAddLexemeToSolsaLin(lexemeId)
        hiddenService.unhideLexeme(lexemeId)
    }

    /**
     * Selects stored lexemes with versions between 1 and maxVersion and ranks between minRank and
     * maxRank, then fetches each one from the remote API in turn, one call per lexeme. Successful
     * results overwrite the local rows; failures are skipped without retry.
     */
    private suspend fun updateLexemesWhereVersionIsLessThanAndRankInRangeInternal(maxVersion: Int, minRank: Int, maxRank: Int) {
        withContext(Dispatchers.IO) {
            val lexemes = lexemeRepository.getLexemesWhereVersionInRangeAndRankInRange(1, maxVersion, minRank, maxRank)
            lexemes.forEach {
                lexemeDataSource.getLexeme(it.id)
                    .onSuccess {
                        logger.debug("Updating lexeme ${it.id} with version ${it.version}")
                        lexemeRepository.updateLexeme(it)
                    }
            }
        }
    }
}
