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

/**
 * Meanings are ordered by orderNumber, then hidden meanings and hidden examples are dropped. Tags
 * become a set, so duplicate tags collapse, and translations are ordered by orderNumber.
 */
private fun LexemeWithMeaningsEntity.toDomain(): LexemeWithMeanings =
    LexemeWithMeanings(
        lexemeId = lexeme.id,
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
        tags = tags.map { it.toDomain() }.toSet(),
        translations = translations.sortedBy { it.orderNumber }.map { it.toDomain() },
        learningProgress = learningProgressEntity?.toDomain()
    )

/**
 * Only the lexeme row itself is built; meanings, tags, translations and learning progress are not
 * part of this entity.
 */
fun LexemeWithMeanings.toEntity() = LexemeEntity(
    id = lexemeId,
    version = version,
    lemma = lemma,
    inflections = inflections,
    transcription = transcription,
    rank = rank,
    isVisible = isVisible
)

/**
 * The language is stored as its code and read back through Language.fromCode.
 */
private fun LexemeTranslation.toEntity(lexemeId: String): LexemeTranslationEntity =
    LexemeTranslationEntity(
        id = translationId,
        lexemeId = lexemeId,
        text = this.text,
        orderNumber = this.orderNumber,
        languageCode = this.language.code
    )

private fun Example.toEntity(lexemeId: String) = UsageExampleEntity(
    id = this.id,
    text = this.text,
    audioUri = this.audioUri,
    lexemeId = lexemeId,
    isPremium = this.isPremium,
    isVisible = this.isVisible,
    translationRu = this.translationRu,
    translationEs = this.translationEs,
    translationHi = this.translationHi,
    translationPt = this.translationPt,
)

/**
 * An unknown or unmapped language code falls back to English, so reading and writing back a row
 * can change its stored code.
 */
private fun LexemeTranslationEntity.toDomain(): LexemeTranslation = LexemeTranslation(
    translationId = this.id,
    text = this.text,
    orderNumber = orderNumber,
    language = Language.fromCode(languageCode) ?: Language.ENGLISH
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
 * The light form carries no meanings or examples; tags and translations follow the same rules as
 * the full form.
 */
private fun LexemeLightEntity.toDomain(): Lexeme = Lexeme(
    lexemeId = this.lexeme.id,
    version = this.lexeme.version,
    lemma = this.lexeme.lemma,
    inflections = this.lexeme.inflections,
    transcription = this.lexeme.transcription,
    rank = this.lexeme.rank,
    tags = this.tags.map { it.toDomain() }.toSet(),
    translations = translations.sortedBy { it.orderNumber }.map { it.toDomain() },
    learningProgress = learningProgressEntity?.toDomain()
)
