/*
 * Maintains a daily training set of lexemes, marked with the daily-training system tag. calculate
 * rebuilds that set at most once per calendar day unless forced, and raises calculatingState while
 * the rebuild runs. The flows merge stored training data, purchase state and clock ticks into
 * values for the UI. getStateFlow joins the tagged lexemes, the stored counts, the calculating
 * flag and the clamped session size into a LexemeSelection, and getLexemesWithMeanings loads full
 * records only when that selection is Ready.
 */
package solsalin

import app.auth2.ClockSource
import app.auth2.PurchasesService
import app.data.SolsaLinLexemeTag
import app.data.LearningProgress
import app.data.LexemeWithMeanings
import app.data.SystemTag
import app.data.lexeme.LexemeDao2
import app.data.lexeme.LexemeTagDao
import app.textutil.doWithState
import org.threeten.bp.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.slf4j.LoggerFactory
import solsalin.ISolsaLinRepository as SolsaLinRepository

@Singleton
class SolsaLinService @Inject constructor(
    private val tagRepository: LexemeTagDao,
    private val lexemeRepository: LexemeDao2,
    private val dateProvider: ClockSource,
    private val trainingRepository: SolsaLinRepository,
    private val purchasesService: PurchasesService
) {

    companion object

    /**
     * Feeds the isCalculating argument of getStateFlow; calculate hands it to doWithState with
     * true and false around the rebuild.
     */
    private val calculatingState = MutableStateFlow(false)
    private val logger = LoggerFactory.getLogger("SolsaLinService")

    private fun today(): LocalDate = dateProvider.currentInstant()
    /**
     * Reads the purchase state as it is at call time, so a later change is not applied to values
     * already saved.
     */
    private fun isPremium(): Boolean = purchasesService.stateFlow.value.premium

    private suspend fun clearSolsaLin() {
        // The minimum date marks the training as not launched yet
        val regDate = LocalDate.MIN
        trainingRepository.saveLastLaunchDate(regDate)
    }

    /**
     * Removing the tag from every lexeme first makes the new schedule replace the previous set
     * instead of adding to it.
     */
    private suspend fun updateSolsaLinTags() {
        tagRepository.removeTagFromAllLexemes(SystemTag.DAILY_TRAINING)
        val lexemes = lexemeRepository.findLexemesForSolsaLin(3)
        val tags = CardScheduler.buildSchedule(lexemes, today())
        tagRepository.addLexemeTags(tags)
    }

    suspend fun addAdditionalLexemesToSolsaLin() {
        val data = trainingRepository.solsaLinDataFlow.first()
        // The derived count is saved as lexemesAdded, which getStateFlow passes to
        // LexemeSelection.select.
        val lexemeNumber = ReviewIntervals.halfOf(data.solsaLinLexemeNumber)
        trainingRepository.saveLexemesAddedNumber(lexemeNumber)
    }

    suspend fun calculate(force: Boolean): Boolean {
        val lastCalculationDate = trainingRepository.getLastCalculationDate()
        // If the last calculation was yesterday, the rebuild runs; on the same day it returns
        // false unless forced. The launch date is reset after the calculation date is saved.
        if (force || today() > lastCalculationDate) {
            calculatingState.doWithState(true, false) {
                updateSolsaLinTags()
                trainingRepository.saveLastSolsaLinCalculation(today())
                clearSolsaLin()
            }
            return true
        }
        return false
    }

    fun getSolsaLinLexemeNumberFlow(): Flow<Int> =
        combine(trainingRepository.solsaLinDataFlow, purchasesService.stateFlow) { data, state ->
            ReviewIntervals.clampToSteps(data.solsaLinLexemeNumber, state.premium)
        }.distinctUntilChanged()

    /**
     * After clearSolsaLin stores LocalDate.MIN this is false until a launch date on or after the
     * current tick's date is saved.
     */
    fun getIsTrainingLaunchToday(): Flow<Boolean> =
        combine(dateProvider.getTicks(), trainingRepository.solsaLinDataFlow.map { it.lastLaunchDate }) { today, lastLaunchDate ->
            lastLaunchDate >= today
        }.distinctUntilChanged()

    /**
     * Only true values get through, once per change, so nothing is emitted while the calculation
     * is current.
     */
    fun getIsTrainingOutdatedFlow(): Flow<Boolean> =
        combine(dateProvider.getTicks(), trainingRepository.solsaLinDataFlow.map { it.lastSolsaLinCalculationDate }) { today, lastCalculationDate ->
            today > lastCalculationDate
        }
            .distinctUntilChanged()
            .filter { it }

    suspend fun getLexemesWithMeanings(): List<LexemeWithMeanings> {
        val state = getStateFlow().first()
        // While the selection is calculating or not Ready, callers get an empty list rather than
        // stale records.
        return if (state !is LexemeSelection.Ready) {
            emptyList()
        } else {
            val ids = state.lexemes.map { it.id }
            return lexemeRepository.getLexemeByIds(ids)
        }
    }

    fun getStateFlow(): Flow<LexemeSelection> {
        return combine(
            lexemeRepository.getLexemeLightFlowByTag(SystemTag.DAILY_TRAINING),
            trainingRepository.solsaLinDataFlow,
            calculatingState,
            getSolsaLinLexemeNumberFlow()
        ) { lexemes, data, isCalculating, lexemeNumber ->
            LexemeSelection.select(lexemes, data.lexemesAdded, lexemeNumber, isCalculating)
        }
    }

    suspend fun clearOutdatedSolsaLin() {
        trainingRepository.saveLastLaunchDate(today())
    }

    suspend fun removeTag(tag: String) {
        tagRepository.removeTag(SystemTag.DAILY_TRAINING, tag)
    }

    suspend fun updateTrainingLength(lexemeNumber: Int) {
        // A requested size is clamped against the premium flag before saving, and it is clamped
        // again when read.
        trainingRepository.saveSolsaLinLexemeNumber(ReviewIntervals.clampToSteps(lexemeNumber, isPremium()))
    }

    suspend fun tryToAddLexemeToSolsaLin(lexemeId: String) {
        // An unknown id is ignored. A lexeme without progress gets status UNKNOWN and is never
        // tagged, because only due lexemes that are FOR_LEARNING or LEARNING qualify.
        val lexeme = lexemeRepository.getLexemeById(lexemeId) ?: return
        val progress = lexeme.progress
        val lastReview = progress?.nextReviewDate ?: today()
        val status = progress?.status ?: LearningProgress.LearningProgressStatus.UNKNOWN
        if (
            lastReview <= dateProvider.currentInstant() &&
            (status == LearningProgress.LearningProgressStatus.FOR_LEARNING || status == LearningProgress.LearningProgressStatus.LEARNING)
          ) {
            val tag = SolsaLinLexemeTag(lexeme.id, CardState.XNew.fromTime(dateProvider.now2().toLocalTime()))
            tagRepository.addLexemeTag(tag)
        }
    }
}
