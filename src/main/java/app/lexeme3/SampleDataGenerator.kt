package app.lexeme3

import app.data.Example
import java.util.UUID

object SampleDataGenerator {

    private val sampleAudioUrls = listOf(
        "https://download.samplelib.com/mp3/sample-3s.mp3",
        "https://download.samplelib.com/mp3/sample-6s.mp3",
        "https://download.samplelib.com/mp3/sample-9s.mp3",
        "https://download.samplelib.com/mp3/sample-12s.mp3",
        "https://download.samplelib.com/mp3/sample-15s.mp3",
    )

    /**
     * A size of zero or less yields an empty list, since 1..size is empty. Each call makes fresh
     * random ids. Every item uses the first URL and is a free, visible example.
     */
    fun generateSampleLexemes(size: Int): List<Example> =
        (1..size).map { i ->
            Example(
                id = UUID.randomUUID().toString(),
                text = config.getWords(5, 20),
                audioUri = sampleAudioUrls[0],
                isPremium = false,
                isVisible = true,
                translationRu = config.getWords(5, 20),
                translationEs = config.getWords(5, 20),
                translationHi = config.getWords(5, 20),
                translationPt = config.getWords(5, 20)
            )
        }
}
