/*
 * Keeps the local lexeme store in step with a remote change log once the database is ready and a
 * user is signed in. Each time the signed-in user changes, the service restarts a listener that
 * refreshes lexemes without a version. It then replays or skips change-log batches from the last
 * saved batch number. That saved number is the only progress it keeps, so an interrupted run
 * resumes at the next unsaved batch.
 */
package app.launch

import io.avt.db.AppDatabase
import io.avt.domain.datasource.ILexemeChangeLogDataSource
import io.avt.domain.datasource.ILexemeChangeLogDataSource.LexemeChangeLog
import app.auth2.AuthenticationManager
import app.auth2.User
import app.lexeme3.LexemeRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckLexemeUpdatesService @Inject constructor(
    private val lexemeDataSource: ILexemeChangeLogDataSource,
    private val stateRepository: AppStateRepository2,
    private val lexemeFacade: LexemeRepository2,
    private val authManager: AuthenticationManager,
    private val appDatabase: AppDatabase,
    private val coroutineScope: CoroutineScope
) {
    private val logger: Logger = LoggerFactory.getLogger("CheckLexemeUpdatesService")

    fun start(skipBatches: Boolean) {
        coroutineScope.launch {
            // The user state is not collected until the database reports it is initialized, so no
            // batch work touches it earlier.
            appDatabase.waitUntilInitialized()

            var listener: Job? = null
            // The collector handles each user value in turn, so batch processing finishes before
            // the next user value is handled.
            authManager.userState.collect { user ->
                try {
                    when (user) {
                        is User.AnonymousUser,
                        is User.GoogleUser -> {
                            // The listener keeps running beside the batches until the next signed-in
                            // user replaces it, so later user changes are still processed.
                            listener?.cancel()
                            // The listener is launched in the outer launch scope, so it is a child
                            // of this service's job.
                            listener = listenForLexemesWithoutMeanings(this)
                            processBatches(skipBatches)
                        }
                        else -> { }
                    }
                } catch (e: Exception) {
                    logger.error("CheckLexemeUpdatesService", e)
                }
            }
        }
    }

    private suspend fun processBatches(skipBatches: Boolean) {
        if (skipBatches) {
            skipAllBatches()
        }
        else {
            applyAllBatches()
        }
    }

    /**
     * Example: if the last read batch is 4, batches 5, 6 and so on are fetched until an empty
     * batch comes back.
     */
    private suspend fun applyAllBatches() {
        val lastReadBatch = stateRepository.state.first().lastReadLexemeChangeLogBatch

        var batchNumber = lastReadBatch + 1
        var changeLogBatch = lexemeDataSource.getChangeLogBatchOrEmpty(batchNumber)

        while (changeLogBatch != LexemeChangeLog.empty()) {

            // A batch is applied in a fixed order: the whole-table version, then rank ranges, then
            // single lexemes. Each version is passed plus one, so 3 becomes 4.
            changeLogBatch.updateAllLexemes?.let {
                lexemeFacade.setMaxRows(it.version + 1)
            }

            for (range in changeLogBatch.updateRanges) {
                lexemeFacade.setRanks(range.version + 1, range.fromRank, range.toRank)
            }

            for (lexeme in changeLogBatch.updateLexemes) {
                lexemeFacade.updateLexemeIfVersionLessThan(lexeme.lexemeId, lexeme.version + 1, false)
            }

            // The batch number is saved after each batch, so a batch that fails partway is
            // replayed on the next run.
            stateRepository.saveLastReadLexemeChangeLogBatch(batchNumber)

            batchNumber++
            changeLogBatch = lexemeDataSource.getChangeLogBatchOrEmpty(batchNumber)
        }
    }

    /**
     * Moves the saved pointer past every available batch without applying any of them.
     */
    private suspend fun skipAllBatches() {
        val lastReadBatch = stateRepository.state.first().lastReadLexemeChangeLogBatch

        var batchNumber = lastReadBatch + 1
        var changeLogBatch = lexemeDataSource.getChangeLogBatchOrEmpty(batchNumber)

        while (changeLogBatch != LexemeChangeLog.empty()) {
            stateRepository.saveLastReadLexemeChangeLogBatch(batchNumber)

            batchNumber++
            changeLogBatch = lexemeDataSource.getChangeLogBatchOrEmpty(batchNumber)
        }
    }

    // A failed fetch is treated as the end of the change log
    private suspend fun ILexemeChangeLogDataSource.getChangeLogBatchOrEmpty(i: Int): LexemeChangeLog {
        return getLexemeChangeLogBatch(i).getOrDefault(LexemeChangeLog.empty())
    }

    /**
     * mapLatest cancels the work for an older list when a newer list arrives. Unversioned lexemes
     * are updated in groups of five, and each group finishes before the next starts; for example,
     * 12 lexemes run as 5, 5 and 2.
     */
    private fun listenForLexemesWithoutMeanings(coroutineScope: CoroutineScope): Job {
        return lexemeFacade.getChanges()
            .mapLatest { lexemes ->
                supervisorScope {
                    lexemes
                        .filter { !it.isVersioned }
                        .chunked(5)
                        .forEach { chunk ->
                            chunk.map { lexeme ->
                                async {
                                    try {
                                        lexemeFacade.updateLexemeIfVersionLessThan(
                                            lexemeId = lexeme.id,
                                            version = 1,
                                            force = true
                                        )
                                    } catch (e: CancellationException) {
                                        // Cancellation is rethrown so mapLatest can still stop
                                        // outdated work.
                                        throw e
                                    } catch (e: Exception) {
                                        logger.error("CheckLexemeUpdatesService", e)
                                    }
                                }
                            }.awaitAll()
                        }
                }
            }
            .launchIn(coroutineScope)
    }

    companion object
}
