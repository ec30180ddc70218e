/*
 * Builds playback queues of example-audio items from lexemes. buildGroups collects each lexeme's
 * playable examples, groups them by lemma in a day-seeded shuffled order and puts learning lemmas
 * first. Both public builders then walk those groups, taking items from each lemma in turn with a
 * per-lemma counter that wraps round its tracks, and stamp each copy with its queue position.
 */
package player

import app.data.LexemeWithMeanings
import app.auth2.ClockSource
import app.playback.PlaybackItem
import app.playback.clearTrailingSilence
import kotlin.random.Random

class DailyQueueBuilder(
    private val dateProvider: ClockSource
) : QueueBuilder {

    /**
     * Makes ROUNDS passes that take two items per lemma each, so the queue holds 20 items per
     * lemma; a lemma with 3 tracks plays indices 0,1 then 2,0 then 1,2 and so on.
     */
    override fun interleaveTracks(lexemes: List<LexemeWithMeanings>, learningOnly: Boolean): List<PlaybackItem.Lexeme> {
        val groups = buildGroups(lexemes, learningOnly)
        // One counter per lemma, each starting at 0. Every group that groupBy creates has at least
        // one track, so the indexing and the modulo below never meet an empty list.
        val counters = groups.associateBy({ it.first }, { 0 }).toMutableMap()
        val result = mutableListOf<PlaybackItem.Lexeme>()
        repeat(ROUNDS) {
            groups.forEach { (lemma, tracks) ->
                repeat(2) {
                    val counter = counters[lemma] ?: 0
                    val item = tracks[counter]

                    // orderNumber becomes the item's index in the result, replacing the 0 set in
                    // tracksFor.
                    result.add(item.copy(orderNumber = result.size))

                    val nextValue = (counter + 1) % tracks.size
                    counters[lemma] = nextValue
                }
            }
        }
        return result
    }

    /**
     * Three passes take 3, then 2, then 1 item per lemma, and the counters carry across passes, so
     * a lemma with tracks a,b yields a,b,a then b,a then b.
     */
    override fun buildTrackQueue(lexemes: List<LexemeWithMeanings>, learningOnly: Boolean): List<PlaybackItem.Lexeme> {
        val groups = buildGroups(lexemes, learningOnly)
        val counters = groups.associateBy({ it.first }, { 0 }).toMutableMap()
        val result = mutableListOf<PlaybackItem.Lexeme>()

        groups.forEach { (lemma, tracks) ->
            repeat(3) {
                val counter = counters[lemma] ?: 0
                val item = tracks[counter]

                result.add(item.copy(orderNumber = result.size))

                val nextValue = (counter + 1) % tracks.size
                counters[lemma] = nextValue
            }
        }

        groups.forEach { (lemma, tracks) ->
            repeat(2) {
                val counter = counters[lemma] ?: 0
                val item = tracks[counter]

                result.add(item.copy(orderNumber = result.size))

                val nextValue = (counter + 1) % tracks.size
                counters[lemma] = nextValue
            }
        }

        groups.forEach { (lemma, tracks) ->
            val counter = counters[lemma] ?: 0
            val item = tracks[counter]

            result.add(item.copy(orderNumber = result.size))

            val nextValue = (counter + 1) % tracks.size
            counters[lemma] = nextValue
        }

        return result.clearTrailingSilence()
    }

    // Shuffle is seeded with the current day, so the order stays the same for the whole day
    private fun buildGroups(lexemes: List<LexemeWithMeanings>, learningOnly: Boolean): List<Pair<String, List<PlaybackItem.Lexeme>>> {
        val random = Random(dateProvider.currentInstant().toEpochDay())
        val learningLemmas = lexemes.filter { it.isForLearning }.map { it.lemma }.toSet()
        // Sorting before each shuffle fixes the shuffle's input order, so the same day's seed
        // gives the same result. groupBy keeps the shuffled track order inside each lemma, and the
        // final sort is stable, so both learning and other lemmas keep their shuffled order.
        return lexemes
            .flatMap { lexeme -> tracksFor(lexeme, learningOnly) }
            .sortedBy { it.lemma }
            .shuffled(random)
            .groupBy { it.lemma }
            .toList()
            .sortedBy { it.first }
            .shuffled(random)
            // lemmas marked for learning go first
            .sortedByDescending { it.first in learningLemmas }
    }

    /**
     * Keeps only examples with a non-empty audioUri; premium examples are kept only when
     * learningOnly is true.
     */
    private fun tracksFor(lexeme: LexemeWithMeanings, learningOnly: Boolean): List<PlaybackItem.Lexeme> {
        return lexeme.meanings
            .flatMap { meaning ->
                meaning.examples
                    .filter { it.audioUri.isNotEmpty() && (!it.isPremium || learningOnly) }
                    .map { example ->
                        PlaybackItem.Lexeme(
                            exampleId = example.id,
                            lemma = lexeme.lemma,
                            exampleText = example.text,
                            exampleAudioUri = example.audioUri,
                            orderNumber = 0,
                            artUri = "",
                            withSilenceAfter = true
                        )
                    }
            }
    }

    companion object {
        private const val ROUNDS = 10
    }
}
