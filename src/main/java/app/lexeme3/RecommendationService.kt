package app.lexeme3

import org.threeten.bp.LocalDate as CalendarDate
import io.avt.backend.FirebaseLexemeDataSourceLocalCache
import app.auth2.ClockSource
import app.data.RecommendedLexemeTag
import app.data.SystemTag
import app.data.lexeme.LexemeTagDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

@Singleton
class RecommendationService @Inject constructor(
    private val lexemeFacade: LexemeRepository2,
    private val searchService: LexemeSearchRepository,
    private val tagRepository: LexemeTagDao,
    private val repository: RecommendationDataStore,
    private val dateProvider: ClockSource
) {
    /**
     * Custom Comparator for RecommendedLexemeTag that sorts by index in ascending order
     */
    class RankComparator : java.util.Comparator<RecommendedLexemeTag> {
        override fun compare(o1: RecommendedLexemeTag?, o2: RecommendedLexemeTag?): Int {
            // compareValues orders a null index before any number.
            return compareValues(o1?.index, o2?.index)
        }
    }

    /**
     * Calculate a set of recommended lexemes for the user
     */
    suspend fun calculateRecommendations() {
        val currentDate = dateProvider.currentInstant()
        val lastCalculationDate: CalendarDate = getLastCalculationDate()
        // Runs only when the stored date is before now. Saving currentDate at the end stops repeat
        // runs until the clock passes it.
        if (lastCalculationDate < currentDate) {
            val lexemeIds = calculateRecommendationsInternal()
            // Create RecommendedLexemeTag objects with their indices
            val tags = lexemeIds.mapIndexed { index, lexemeId ->
                RecommendedLexemeTag(
                    lexemeId = lexemeId,
                    index = index
                )
            }

            // Save recommended lexemes
            // First, remove the RECOMMENDED tag from all lexemes that have it
            tagRepository.removeTagFromAllLexemes(SystemTag.RECOMMENDED)

            // Then add the RECOMMENDED tag to the new set of lexemes
            tagRepository.addLexemeTags(tags)
            // This is saved last, so a failure in the tag writes leaves the old date and the next
            // call retries.
            saveLastCalculationDate(currentDate)
        }
    }

    /**
     * Get all recommended lexemes (up to MAX_RECOMMENDATIONS) ordered by their index
     * This function also calculates recommendations if needed
     * @return a list of lexeme IDs ordered by index
     */
    suspend fun getRecommendedLexemes(): List<String> {
        // Refreshes the tags first so the read below sees this date's set.
        calculateRecommendations()
        // Get all lexemes with RECOMMENDED tag
        val recommendedLexemeTags = tagRepository.getLexemeIdsForTag(SystemTag.RECOMMENDED).first()

        // Filter to only RecommendedLexemeTag instances and sort by index
        val sortedLexemes = recommendedLexemeTags
            .filterIsInstance<RecommendedLexemeTag>()
            .sortedWith(RankComparator())  // Sort by index in ascending order
            .take(MAX_RECOMMENDATIONS)

        return sortedLexemes.map { it.lexemeId }
    }

    /**
     * Get the current skill level flow from the repository
     * @return Flow of SkillLevel
     */
    fun getSkillLevelFlow(): Flow<RecommendationDataStore.SkillLevel> {
        val dataFlow = repository.recommendationDataFlow
        // Emits the skill level of every data emission, including repeats of the same level.
        return object : Flow<RecommendationDataStore.SkillLevel> {
            override suspend fun collect(collector: FlowCollector<RecommendationDataStore.SkillLevel>) {
                dataFlow.collect { data ->
                    collector.emit(data.skillLevel)
                }
            }
        }
    }

    /**
     * Save the user's skill level
     * @param skillLevel the skill level to save
     */
    suspend fun saveSkillLevel(skillLevel: RecommendationDataStore.SkillLevel) {
        // Copies the stored data so fields other than skillLevel keep their values.
        val currentData = repository.recommendationDataFlow.first()
        repository.saveRecommendationData(
            currentData.copy(skillLevel = skillLevel)
        )
    }

    /**
     * Get a list of predefined lexemes for onboarding based on the user's skill level
     * @param skillLevel the user's skill level
     */
    suspend fun getOnboardingLexemeIds(skillLevel: RecommendationDataStore.SkillLevel): List<String> {
        return when (skillLevel) {
            // UNKNOWN gets the same easy list as BEGINNER.
            RecommendationDataStore.SkillLevel.UNKNOWN -> FirebaseLexemeDataSourceLocalCache.getOnboardingLexemeIdsEasy()
            RecommendationDataStore.SkillLevel.BEGINNER -> FirebaseLexemeDataSourceLocalCache.getOnboardingLexemeIdsEasy()
            RecommendationDataStore.SkillLevel.INTERMEDIATE -> FirebaseLexemeDataSourceLocalCache.getOnboardingLexemeIdsMedium()
            RecommendationDataStore.SkillLevel.ADVANCED -> FirebaseLexemeDataSourceLocalCache.getOnboardingLexemeIdsHard()
        }
    }

    /** Calculate a set of recommended lexemes for the user either from the current learning process, or,
     * if no learning process exists, from the current skill level */
    private suspend fun calculateRecommendationsInternal(): List<String> {
        val totalLexemesInATag = tagRepository.getLexemeCountForTagFlow(SystemTag.VOCABULARY).first()
        // With no VOCABULARY lexemes there are no ranks to sample, so the fixed onboarding lists
        // for the stored skill level are used.
        return if (totalLexemesInATag > 0) {
            getRecommendedLexemeIds()
        } else {
            val skillLevel = repository.recommendationDataFlow.first().skillLevel
            getOnboardingLexemeIds(skillLevel = skillLevel)
        }
    }

    private suspend fun getLastCalculationDate(): CalendarDate {
        return repository.recommendationDataFlow.first().lastRecommendationCalculationDate
    }

    /**
     * Get recommended lexeme IDs
     * @return list of recommended lexemes
     */
    private suspend fun getRecommendedLexemeIds(): List<String> {
        // Tag ranks are passed as hidden and getRanks results as learning. Sets give constant-time
        // lookups in the per-rank scans.
        val rankedLexemeIds = lexemeFacade.getRanksForTag().toSet()
        val learningLexemeIds = lexemeFacade.getRanks().toSet()
        // Sample lexeme ranks based on learning progress
        val sampledRanks: Set<Int> = LexemeRankSampler(CalcultatedLexemeCount, BucketSize)
            .pickLexemeRanks(
                hiddenLexemeRankSet = rankedLexemeIds,
                learningLexemeRankSet = learningLexemeIds,
                lexemeCount = MAX_RECOMMENDATIONS
            )
        return searchService.findLexemeIdsByRanks(sampledRanks)
    }


    private suspend fun saveLastCalculationDate(currentDate: CalendarDate) {
        val currentData = repository.recommendationDataFlow.first()
        // availableLexemeNumber is set to MAX_RECOMMENDATIONS even when fewer ids were found.
        repository.saveRecommendationData(
            currentData.copy(
                lastRecommendationCalculationDate = currentDate,
                availableLexemeNumber = MAX_RECOMMENDATIONS
            )
        )
    }

    /**
     * Samples up to `lexemeCount` lexeme ranks that are in neither of the input sets.
     */
    class LexemeRankSampler(
        /** Exclusive upper bound for sampled ranks */
        private val maxRank : Int,
        private val bucketSize: Int,
        seed: Long = System.currentTimeMillis()
    ) {
        /**
         * A fixed seed makes the shuffles, and so the picked ranks, repeatable.
         */
        private val random = Random(seed)

        private fun countInRange(
            hiddenLexemeRankSet: Set<Int>,
            learningLexemeRankSet: Set<Int>,
            from: Int,
            to: Int,
        ): Counters {
            var hiddenInRange = 0
            var learningInRange = 0
            (from until to).forEach { id ->
                if (id in hiddenLexemeRankSet) hiddenInRange++
                if (id in learningLexemeRankSet) learningInRange++
            }
            val rangeSize = to - from
            val unknownInRange = rangeSize - hiddenInRange - learningInRange
            // Estimates how many unseen ranks sit among ranks already being learned. For a
            // 500-wide bucket with 100 hidden and 200 learning: unknown = 200, potential = 200 *
            // 0.4 = 80.
            val potential = unknownInRange * (learningInRange.toDouble() / rangeSize)
            return Counters(
                rankFrom = from,
                potential = potential,
                hiddenInRange = hiddenInRange,
                learningInRange = learningInRange,
            )
        }

        private fun sampleUnseenRanks(
            hiddenLexemeRankSet: Set<Int>,
            learningLexemeRankSet: Set<Int>,
            from: Int,
            to: Int,
            count: Int,
        ): List<Int> {
            return (from until to)
                .filter { it !in hiddenLexemeRankSet && it !in learningLexemeRankSet }
                .shuffled(random)
                .take(count)
        }

        /**
         * @param hiddenLexemeRankSet ranks of hidden lexemes
         * @param learningLexemeRankSet ranks of lexemes being learned
         * @param lexemeCount number of lexeme indices to sample
         */
        fun pickLexemeRanks(
            hiddenLexemeRankSet: Set<Int>,
            learningLexemeRankSet: Set<Int>,
            lexemeCount: Int
        ): Set<Int> {
            // Non-positive inputs return an empty set rather than dividing or stepping by zero.
            if (!(lexemeCount > 0 && maxRank > 0 && bucketSize > 0)) return emptySet()
            val inputMagnitudeRanges = sequence {
                yield(hiddenLexemeRankSet.minOrNull() ?: Int.MAX_VALUE)
                yield(learningLexemeRankSet.minOrNull() ?: Int.MAX_VALUE)
            }
            // Int.MAX_VALUE marks an empty set. If both sets are empty, the scan starts at 0.
            val rankFrom = inputMagnitudeRanges.min()
                .takeIf { it != Int.MAX_VALUE }
                ?: 0
            // Rounds down to a bucket boundary, e.g. 1234 becomes 1000 with size 500. The cap at
            // maxRank - bucketSize (13500 here) keeps a whole last bucket in range.
            val startBucket = maxOf(rankFrom - (rankFrom % bucketSize), 0)
                .coerceAtMost(maxRank - bucketSize)

            // If both sets are empty, Int.MIN_VALUE falls back to maxRank, so the buckets run to
            // maxRank.
            val maxRankFrom : Int = maxOf(
                hiddenLexemeRankSet.maxOrNull() ?: Int.MIN_VALUE,
                learningLexemeRankSet.maxOrNull() ?: Int.MIN_VALUE
            )
                .takeIf { it != Int.MIN_VALUE }
                ?: maxRank
            // Rounds up to the next boundary strictly above the highest rank, e.g. 1234 becomes
            // 1500 and 1500 becomes 2000. The result is capped at maxRank.
            val endBucket = (maxRankFrom + (bucketSize - maxRankFrom % bucketSize))
                .coerceAtMost(maxRank)

            val buckets: List<Counters> = (startBucket until endBucket)
                .step(bucketSize)
                .map { bucketFrom ->
                    countInRange(
                        hiddenLexemeRankSet = hiddenLexemeRankSet,
                        learningLexemeRankSet = learningLexemeRankSet,
                        from = bucketFrom,
                        to = (bucketFrom + bucketSize).coerceAtMost(maxRank),
                    )
                }
            // Highest potential wins, and on a tie the lower bucket wins. So when every potential
            // is zero, the bucket at startBucket is chosen.
            var selectedBucketStart = buckets
                .sortedWith(compareBy<Counters> { -it.potential }.thenBy { it.rankFrom })
                .first()
                .rankFrom

            // Fallbacks
            if (selectedBucketStart <= 0) {
                selectedBucketStart = buckets
                    .dropWhile { it.potential <= 0 && it.learningInRange <= 0 }
                    .firstOrNull()
                    ?.rankFrom
                    ?: 0
            }
            // This is a second fallback: the first bucket with potential or any hidden rank.
            if (selectedBucketStart <= 0) {
                selectedBucketStart = buckets
                    .dropWhile { it.potential <= 0 && it.hiddenInRange <= 0 }
                    .firstOrNull()
                    ?.rankFrom
                    ?: 0
            }

            val sampled = mutableSetOf<Int>()
            // Walks upward from the chosen bucket only and never goes below it. Fewer than
            // lexemeCount ranks come back if unseen ranks run out before maxRank.
            for (bucketFrom in (selectedBucketStart until maxRank).step(bucketSize)) {
                val sample = sampleUnseenRanks(
                    hiddenLexemeRankSet = hiddenLexemeRankSet,
                    learningLexemeRankSet = learningLexemeRankSet,
                    from = bucketFrom,
                    to = (bucketFrom + bucketSize).coerceAtMost(maxRank),
                    count = lexemeCount - sampled.size,
                )
                sampled.addAll(sample)
                if (sampled.size >= lexemeCount) break
            }

            return sampled
        }

        private data class Counters(
            val rankFrom: Int,
            val potential: Double,
            val hiddenInRange: Int,
            val learningInRange: Int,
        )
    }

    companion object {
        private const val MAX_RECOMMENDATIONS = 50
        /**
         * This is the exclusive rank bound, giving 14000 / 500 = 28 buckets.
         */
        private const val CalcultatedLexemeCount = 14000
        private const val BucketSize = 500
    }
}
