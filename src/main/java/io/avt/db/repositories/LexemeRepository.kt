package io.avt.db.repositories

import io.avt.db.entity.LexemeEntity
import io.avt.db.entity.LexemeLightEntity
import io.avt.db.entity.LexemeTranslationEntity
import io.avt.db.entity.LexemeWithMeaningsEntity
import io.avt.db.entity.UsageExampleEntity
import app.data.Example
import app.data.Language
import app.data.Lexeme
import app.data.LexemeMeaning
import app.data.LexemeTranslation
import app.data.LexemeWithMeanings
import app.auth2.ClockSource
import app.data.SystemTag
import app.data.lexeme.LexemeDao2
import app.textutil.plusDays
import org.threeten.bp.LocalDate as CalendarDate
import io.avt.db.entity.LexemeDao
import io.avt.db.entity.LexemeMeaningDao
import io.avt.db.entity.LexemeMeaningEntity
import io.avt.db.entity.LexemeTranslationDao
import io.avt.db.entity.UsageExampleDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Meanings are sorted by orderNumber before hidden ones are dropped, so the kept meanings stay in
 * stored order; e.g. orders 2, 0, 1 with 1 hidden give 0, 2. Hidden examples are dropped too, but
 * the lexeme's own isVisible is only copied, not filtered. Tags become a set, so duplicate tags
 * collapse, and progress stays null when no progress row is attached.
 */
private fun LexemeWithMeaningsEntity.toDomain(): LexemeWithMeanings =
    LexemeWithMeanings(
        id = lexeme.id,
        version = lexeme.version,
        lemma = lexeme.lemma,
        inflections = lexeme.inflections,
        transcription = lexeme.transcription,
        rank = lexeme.rank,
        isVisible = lexeme.isVisible,
        meanings = meanings
            .sortedBy { it.lexemeMeaning.orderNumber }.filter { it.lexemeMeaning.isVisible }
            .map { meaning ->
                LexemeMeaning(
                    id = meaning.lexemeMeaning.id,
                    text = meaning.lexemeMeaning.text,
                    partOfSpeech = meaning.lexemeMeaning.partOfSpeech,
                    orderNumber = meaning.lexemeMeaning.orderNumber,
                    isVisible = meaning.lexemeMeaning.isVisible,
                    examples = meaning.usageExamples.filter { it.isVisible }.map { it.toDomain() }
                )
            },
        lexemeTags = tags.map { it.toDomain() }.toSet(),
        translations = translations.sortedBy { it.orderNumber }.map { it.toDomain() },
        progress = learningProgressEntity?.toDomain()
    )

/**
 * Copies only the lexeme's own columns; meanings, tags, translations and progress are left out,
 * and updateLexeme writes meanings, examples and translations through their own DAOs.
 */
fun LexemeWithMeanings.toEntity() = LexemeEntity(
    id = id,
    version = version,
    lemma = lemma,
    inflections = inflections,
    transcription = transcription,
    rank = rank,
    isVisible = isVisible
)

/**
 * The language is stored as its code and read back through Language.fromTwoLetterCode.
 */
private fun LexemeTranslation.toEntity(lexemeId: String): LexemeTranslationEntity =
    LexemeTranslationEntity(
        id = this.id,
        lexemeId = lexemeId,
        text = this.text,
        orderNumber = this.orderNumber,
        languageCode = this.language.code
    )

/**
 * The meaningId argument, not a field of the example, links the row to its meaning.
 */
private fun Example.toEntity(meaningId: String) = UsageExampleEntity(
    id = this.id,
    text = this.text,
    audioUri = this.audioUri,
    lexemeMeaningId = meaningId,
    isPremium = this.isPremium,
    isVisible = this.isVisible,
    translationRu = this.translationRu,
    translationEs = this.translationEs,
    translationHi = this.translationHi,
    translationPt = this.translationPt,
)

/**
 * A language code that Language.fromTwoLetterCode cannot resolve falls back to ENGLISH rather than
 * failing the read.
 */
private fun LexemeTranslationEntity.toDomain(): LexemeTranslation = LexemeTranslation(
    id = this.id,
    text = this.text,
    orderNumber = orderNumber,
    language = Language.fromTwoLetterCode(languageCode) ?: Language.ENGLISH
)

private fun UsageExampleEntity.toDomain(): Example = Example(
    id = this.id,
    text = this.text,
    audioUri = this.audioUri,
    isPremium = this.isPremium,
    isVisible = this.isVisible,
    translationRu = this.translationRu,
    translationEs = this.translationEs,
    translationHi = this.translationHi,
    translationPt = this.translationPt
)

/**
 * Lighter mapping with no meanings, no examples and no visibility field; getLexemeLightFlowByTag
 * drops hidden lexemes before calling this.
 */
private fun LexemeLightEntity.toDomain(): Lexeme = Lexeme(
    id = this.lexeme.id,
    version = this.lexeme.version,
    lemma = this.lexeme.lemma,
    inflections = this.lexeme.inflections,
    transcription = this.lexeme.transcription,
    rank = this.lexeme.rank,
    lexemeTags = this.tags.map { it.toDomain() }.toSet(),
    translations = translations.sortedBy { it.orderNumber }.map { it.toDomain() },
    progress = learningProgressEntity?.toDomain()
)

class LexemeRepository(
    private val lexemeDao: LexemeDao,
    private val lexemeMeaningDao: LexemeMeaningDao,
    private val usageExampleDao: UsageExampleDao,
    private val lexemeTranslationDao: LexemeTranslationDao,
    private val dateProvider: ClockSource
): LexemeDao2 {
    private val logger: Logger = LoggerFactory.getLogger(this::class.java)

    // Read again from dateProvider on every access, so each call uses the date at the moment of
    // the call.
    private val currentDate: CalendarDate get() = dateProvider.currentInstant()

    override suspend fun getLexemesByTag(tag: SystemTag): List<LexemeWithMeanings> {
        return lexemeDao.getLexemesWithMeaningsByTagId(tag.id).map { lexemeWithMeaningsAndExamples ->
            lexemeWithMeaningsAndExamples.toDomain()
        }
    }

    override suspend fun getLexemesWhereVersionInRangeAndRankInRange(
        minVersion: Int,
        maxVersion: Int,
        minRank: Int,
        maxRank: Int
    ): List<LexemeWithMeanings> {
        return lexemeDao.getLexemesWithMeaningsWhereVersionInRangeAndRankInRange(
            minVersion,
            maxVersion,
            minRank,
            maxRank
        ).map { lexemeWithMeaningsAndExamples ->
            lexemeWithMeaningsAndExamples.toDomain()
        }
    }

    // The id is looked up as a usage-example id; if no lexeme matches, a plain Exception is thrown
    // whose message carries that id.
    override suspend fun getLexemeByExampleId(lessonId: String): LexemeWithMeanings {
        return lexemeDao
            .findLexemeByExampleId(lessonId)
            ?.toDomain()
            ?: throw Exception("Lexeme not found: '${lessonId}'")
    }

    // Throws a plain Exception instead of returning null when no row matches.
    override suspend fun getLexemeById(lexemeId: String): LexemeWithMeanings {
        return lexemeDao
            .findLexemeWithMeaningsAndExamplesById(lexemeId)
            ?.toDomain() ?: throw Exception("Lexeme not found")
    }

    // Ids with no row are simply absent from the result, and the order is whatever the DAO
    // returns.
    override suspend fun getLexemeByIds(ids: Collection<String>): List<LexemeWithMeanings> {
        return lexemeDao.findLexemesWithMeaningsAndExamples(ids).map { lexemeWithMeaningsAndExamples ->
            lexemeWithMeaningsAndExamples.toDomain()
        }
    }

    // Emits null while no lexeme has this id, and a freshly mapped value on each DAO emission.
    override fun getLexemeFlowById(id: String): Flow<LexemeWithMeanings?> {
        return lexemeDao
            .getLexemeWithMeaningsAndExamplesFlowById(id).map { lexemeWithMeaningsAndExamples ->
                lexemeWithMeaningsAndExamples?.toDomain()
            }
    }

    // Fixed to the IN_PLAYLIST tag; unlike getLexemeLightFlowByTag, it keeps hidden lexemes.
    override fun getLexemesInPlaylistFlow(): Flow<List<LexemeWithMeanings>> {
        return lexemeDao
            .getLexemeWithMeaningsAndExamplesFlowByTagId(SystemTag.IN_PLAYLIST.id)
            .map { lexemes -> lexemes.map { it.toDomain() } }
    }

    // The DAO receives today plus the offset; e.g. an offset of 1 on the 10th gives the 11th.
    override suspend fun findLexemesForSolsaLin(nextReviewDateDaysOffset: Int): List<LexemeWithMeanings> {
        val nextReviewDate = currentDate.plusDays(nextReviewDateDaysOffset)

        return lexemeDao
            .findLexemesForSolsaLin(nextReviewDate)
            .map { it.toDomain() }
    }

    // Hidden lexemes are dropped before mapping, because the light model carries no visibility
    // flag.
    override fun getLexemeLightFlowByTag(tag: SystemTag): Flow<List<Lexeme>> {
        return lexemeDao
            .getLexemeLiteFlowByTagId(tag.id)
            .map { lexemes ->
                lexemes.filter { it.lexeme.isVisible }.map { it.toDomain() }
            }
    }

    // Writes are upserts only. Children missing from the domain object are not deleted, and
    // meanings or examples hidden on read keep their stored rows untouched. Tags and progress are
    // not written here.
    override suspend fun updateLexeme(lexeme: LexemeWithMeanings) {
        val meanings = lexeme
            .meanings.map { meaning ->
                LexemeMeaningEntity(
                    id = meaning.id,
                    partOfSpeech = meaning.partOfSpeech,
                    text = meaning.text,
                    orderNumber = meaning.orderNumber,
                    lexemeId = lexeme.id,
                    isVisible = meaning.isVisible
                )
            }

        // Examples carry no meaning id of their own, so each one is given its enclosing meaning's
        // id while the lists are flattened.
        val examples = lexeme
            .meanings
            .flatMap { meaning ->
                meaning.examples.map { usageExample ->
                    usageExample.toEntity(meaningId = meaning.id)
                }
            }

        val translations = lexeme
            .translations
            .map { translation ->
                translation.toEntity(lexemeId = lexeme.id)
            }

        logger.info("Updating lexeme ${lexeme.id}. Lexeme meanings: ${meanings.size}, usage examples: ${examples.size}")

        val lexemeEntity = lexeme.toEntity()

        // Store the lexeme with a reset version first; the full entity is written again after its children
        insertOrUpdateLexeme(lexemeEntity.copy(version = 0))

        // Meanings are written before examples, since each example row references its meaning by
        // id.
        meanings.forEach { meaning ->
            insertOrUpdateMeaning(meaning)
        }

        examples.forEach { usageExampleEntity ->
            insertOrUpdateExample(usageExampleEntity)
        }

        translations.forEach { translation ->
            insertOrUpdateTranslation(translation)
        }

        // This final write restores the real version; if any earlier write throws, the stored row
        // keeps version 0.
        insertOrUpdateLexeme(lexemeEntity)
    }

    // Each upsert costs a read by id followed by an insert or an update; all four helpers follow
    // this pattern.
    private suspend fun insertOrUpdateExample(entity: UsageExampleEntity) {
        val usageExample = usageExampleDao.findUsageExampleById(entity.id)

        if (usageExample == null) {
            usageExampleDao.insert(entity)
        } else {
            usageExampleDao.update(entity)
        }
    }

    // Called twice per updateLexeme, so by the second call the row exists and the update branch is
    // taken.
    private suspend fun insertOrUpdateLexeme(entity: LexemeEntity) {
        val lexemeExists = lexemeDao.findLexemeById(entity.id) != null

        if (!lexemeExists) {
            lexemeDao.insert(entity)
        } else {
            lexemeDao.update(entity)
        }
    }

    private suspend fun insertOrUpdateMeaning(entity: LexemeMeaningEntity) {
        val meaningExists = lexemeMeaningDao.findMeaningById(entity.id) != null

        if (!meaningExists) {
            lexemeMeaningDao.insert(entity)
        } else {
            lexemeMeaningDao.update(entity)
        }
    }

    private suspend fun insertOrUpdateTranslation(entity: LexemeTranslationEntity) {
        val translationExist = lexemeTranslationDao.findById(entity.id) != null

        if (!translationExist) {
            lexemeTranslationDao.insert(entity)
        } else {
            lexemeTranslationDao.update(entity)
        }
    }
}
