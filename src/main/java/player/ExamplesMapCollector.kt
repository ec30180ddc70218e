/*
 * Turns each emitted list of lexemes into a map from example id to the lexeme and example with
 * that id, and forwards one map downstream for each incoming list.
 */
package player

import kotlinx.coroutines.flow.FlowCollector
import app.data.Example
import app.data.LexemeWithMeanings

internal class ExamplesMapCollector(
        downstream: FlowCollector<Map<String, Pair<LexemeWithMeanings, Example>>>) :
        FlowCollector<List<LexemeWithMeanings>> {
    private val collector: FlowCollector<Map<String, Pair<LexemeWithMeanings, Example>>>

    init {
        collector = downstream
    }

    override suspend fun emit(value: List<LexemeWithMeanings>) {
        // Walks lexeme, then meaning, then example, so a lexeme with two meanings of three
        // examples each yields six triples, and a lexeme with no meanings yields none.
        val pairs: List<Triple<String, LexemeWithMeanings, Example>> = value
                .flatMap { lexeme ->
                    lexeme.meanings
                            .flatMap { meaning ->
                                meaning.examples.map { example ->
                                    Triple(
                                            example.id,
                                            lexeme, example)
                                }
                            }
                }
        // index each lexeme/example pair by the example id
        val result = pairs.associateBy({ it.first }, { Pair(it.second, it.third) })
        // If two examples share an id, the one visited later wins; an empty list emits an empty
        // map.
        collector.emit(result)
    }
}
