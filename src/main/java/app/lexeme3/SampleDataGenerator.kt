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
     * random ids. Every item uses the first URL, with isAudioExists false and isArtificial true.
     */
    fun generateSampleLexemes(size: Int): List<Example> =
        (1..size).map { i ->
            Example(
                id = UUID.randomUUID().toString(),
                sentence = lorem.getWords(5, 20),
                audioUrl = sampleAudioUrls[0],
                isAudioExists = false,
                isArtificial = true,
                example = lorem.getWords(5, 20),
                exampleTranslation = lorem.getWords(5, 20),
                transcription = lorem.getWords(5, 20),
                translation = lorem.getWords(5, 20)
            )
        }
}
