package io.avt.backend

import app.data.Example
import app.data.Language
import app.data.LexemeMeaning
import app.data.LexemeTranslation
import app.data.LexemeWithMeanings
import com.google.firebase.Firebase as FirebaseAppProvider
import com.google.firebase.app
import app.remote.LexemeApi
import com.google.firebase.storage.FirebaseStorage as StorageFactory
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.Gson
import org.slf4j.LoggerFactory

class FirebaseLexemeDataSource constructor(private val cache: FirebaseLexemeDataSourceLocalCache) :
    LexemeApi {

    private val logger = LoggerFactory.getLogger("FirebaseLexemeDataSource")

    /**
     * Storage is bound to the default Firebase app and one fixed bucket, and every download and
     * URL lookup goes through it.
     */
    private val storage = StorageFactory
        .getInstance(FirebaseAppProvider.app, "gs://storage-bucket.example")
    val gson = Gson()

    /**
     * Gson expects the downloaded JSON to have a top-level "lexeme" object.
     */
    data class ResponseDto(val lexeme: LexemeDto)

    private class LexemeLinkDto(val id: String, val link: String)
    private class LexemeLinksResponseDto(val examples: List<LexemeLinkDto>)

    /**
     * Gson fills these fields by name, and JsonName maps the snake_case keys. An int missing from
     * the JSON stays 0.
     */
    data class LexemeDto(
        val id: String,
        val rank: Int,
        val lemma: String,
        val inflections: String,
        val transcription: String,
        val meanings: List<LexemeMeaningDto>,
        val version: Int,
        @JsonName("is_visible")
        val isVisible: Boolean,
        val translations: LexemeTranslationsDto,
    )

    data class LexemeMeaningDto(
        val id: String,
        val text: String,
        @JsonName("part_of_speech")
        val partOfSpeech: String,
        @JsonName("examples")
        val examples: List<UsageExampleDto>,
        @JsonName("examples_premium")
        val examplesPremium: List<UsageExampleDto>,
        @JsonName("is_visible")
        val isVisible: Boolean,
    )

    data class LexemeTranslationsDto(
        val ru: List<String>,
        val es: List<String>,
        val hi: List<String>,
        val pt: List<String>,
    )

    data class UsageExampleDto(
        val id: String,
        val text: String,
        @JsonName("is_visible")
        val isVisible: Boolean,
        @JsonName("translations")
        val translations: UsageExampleTranslationsDto?,
        @JsonName("audio_uri")
        val audioUri: String?
    )

    data class UsageExampleTranslationsDto(
        val ru: String?,
        val es: String?,
        val hi: String?,
        val pt: String?,
    )

    override suspend fun getLexeme(word: String): Result<LexemeWithMeanings> {
        logger.info("Getting lexeme $word")
        return runCatching {
            getLexemeInternal(word)
        }.also {
            if (it.isSuccess) {
                logger.info("Got lexeme $word")
            }
            it.onFailure {
                logger.error("Failed to get meanings for lexeme $word", it)
            }
        }
    }

    private suspend fun getLexemeInternal(word: String): LexemeWithMeanings {
        // First try cache
        cache.findLexeme(word)?.let {
            return it.toDomain()
        }
        
        // If not in cache, fetch from storage
        val path = "app/en/lexemes/${word[0]}/$word.json"
        val bytes = storage.downloadFile(path)
        val lexeme = gson.fromJson(String(bytes), ResponseDto::class.java).lexeme.toDomain()
        // Each free example with an empty audioUri costs one storage call, made in sequence. A
        // failed lookup leaves it empty.
        val meanings = lexeme.meanings.map {
            it.copy(examples = it.examples.map {
                when {
                    // Premium examples keep whatever audioUri came from the JSON, even an empty
                    // one.
                    it.isPremium -> {
                        it
                    }
                    
                    // Free examples without audio get their URL from storage
                    else -> it.copy(audioUri = it.audioUri.ifEmpty { getExampleUrl(it.id) })
                }
            })
        }
        return lexeme.copy(meanings = meanings)
    }

    /**
     * orderNumber is always 0 here, and free examples come before premium ones in the merged list.
     */
    private fun LexemeMeaningDto.toDomain(): LexemeMeaning {
        return LexemeMeaning(
            id = id,
            text = text,
            partOfSpeech = partOfSpeech,
            orderNumber = 0,
            isVisible = isVisible,
            examples = examples.map { it.toDomain(false) } + examplesPremium.map {
                it.toDomain(
                    true
                )
            },
        )
    }

    private fun UsageExampleDto.toDomain(isPremium: Boolean): Example {
        return Example(
            id = id,
            text = text,
            audioUri = audioUri ?: "",
            isPremium = isPremium,
            isVisible = isVisible,
            translationRu = translations?.ru ?: "",
            translationEs = translations?.es ?: "",
            translationHi = translations?.hi ?: "",
            translationPt = translations?.pt ?: "",
        )
    }

    /**
     * Translations are concatenated in the order Russian, Spanish, Hindi, Portuguese. An empty
     * list adds nothing.
     */
    private fun LexemeTranslationsDto.toDomain(lexemeId: String): List<LexemeTranslation> {
        return listOf<LexemeTranslation>() + createLexemeTranslation(
            lexemeId,
            ru,
            Language.RUSSIAN
        ) + createLexemeTranslation(lexemeId, es, Language.SPANISH) + createLexemeTranslation(
            lexemeId,
            hi,
            Language.HINDI
        ) + createLexemeTranslation(lexemeId, pt, Language.PORTUGUESE)
    }

    private fun createLexemeTranslation(
        lexemeId: String,
        translations: List<String>,
        language: Language
    ): List<LexemeTranslation> {
        // Each id is lexemeId, language code and list index joined by dashes, for example
        // "<id>-<code>-0" for the first entry. The index also serves as the translation's order.
        return translations.mapIndexed { idx, translation ->
            LexemeTranslation(
                "$lexemeId-${language.code}-$idx",
                translation,
                idx,
                language,
            )
        }
    }

    private fun LexemeDto.toDomain() = LexemeWithMeanings(
        id = id,
        version = if (version == 0) 1 else version,
        lemma = lemma,
        inflections = inflections,
        transcription = transcription,
        rank = rank,
        isVisible = isVisible,
        meanings = meanings.map { it.toDomain() },
        lexemeTags = emptySet(),
        translations = translations.toDomain(id),
        null, // last field is not filled from the DTO
    )

    /**
     * The audio path is sharded by the example id's first character. Errors are logged and turned
     * into an empty string, so one bad URL does not fail the whole lexeme.
     */
    private suspend fun getExampleUrl(s: String): String {
        return try {
            storage.getUrl("app/en/examples_audio/${s[0]}/$s.mp3")
                .toString()
        } catch (t: Throwable) {
            logger.error("Failed to get example url for $s", t)
            ""
        }
    }

}
