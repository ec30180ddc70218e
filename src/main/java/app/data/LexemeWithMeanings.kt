/*
 * Holds a lexeme together with its meanings and a visibility flag, and derives tag and
 * learning-status flags from the tag set and progress at construction. toLexeme narrows it to
 * Lexeme by dropping meanings and isVisible. Equality and hashing span all eleven constructor
 * properties, so two lists that sameLexemeIds calls equal may still differ here by content.
 */
package app.data

import app.data.LearningProgress.LearningProgressStatus

data class LexemeWithMeanings(
    val id: String,
    val version: Int,
    val lemma: String,
    val inflections: String,
    val transcription: String,
    val rank: Int,
    val isVisible: Boolean,
    val meanings: List<LexemeMeaning>,
    val lexemeTags: Set<LexemeTag>,
    val translations: List<LexemeTranslation>,
    val progress: LearningProgress?
) {
    val isVersioned: Boolean = version > 0

    val hasLearningTag: Boolean = lexemeTags.any { it is FavoriteLexemeTag }

    /**
     * Checks for any VocabularyLexemeTag; Lexeme has no such flag.
     */
    val hasCollocationTag: Boolean = lexemeTags.any { it is VocabularyLexemeTag }

    val hasPrimaryTag: Boolean = lexemeTags.any { it is SolsaLinLexemeTag }

    val hasFrequencyTag: Boolean = lexemeTags.any { it is InPlaylistLexemeTag }

    /**
     * Checks for any HiddenLexemeTag, independent of the isVisible constructor field.
     */
    val hasSynonymTag: Boolean = lexemeTags.any { it is HiddenLexemeTag }

    /**
     * The first SolsaLinLexemeTag in set iteration order is returned, or null when there is
     * none.
     */
    val primaryTag: SolsaLinLexemeTag? =
        lexemeTags.filterIsInstance<SolsaLinLexemeTag>().firstOrNull()

    val isForLearning: Boolean = progress?.status == LearningProgressStatus.FOR_LEARNING

    val isLearning: Boolean = progress?.status == LearningProgressStatus.LEARNING

    /**
     * Each status flag is false when progress is null, and since status holds one value at most
     * one of the three is true.
     */
    val isKnew: Boolean = progress?.status == LearningProgressStatus.KNEW

    /**
     * Meanings and translations are lists, so their order affects equality, while lexemeTags is a
     * set and does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LexemeWithMeanings) return false
        if (this.id != other.id) return false
        if (this.version != other.version) return false
        if (this.lemma != other.lemma) return false
        if (this.inflections != other.inflections) return false
        if (this.transcription != other.transcription) return false
        if (this.rank != other.rank) return false
        if (this.isVisible != other.isVisible) return false
        if (this.meanings != other.meanings) return false
        if (this.lexemeTags != other.lexemeTags) return false
        if (this.translations != other.translations) return false
        if (this.progress != other.progress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + lemma.hashCode()
        result = 31 * result + inflections.hashCode()
        result = 31 * result + transcription.hashCode()
        result = 31 * result + rank.hashCode()
        // isVisible adds 1 or 0; the same eleven fields as equals are mixed so equal values share
        // a hash.
        result = 31 * result + (if (isVisible) 1 else 0)
        result = 31 * result + meanings.hashCode()
        result = 31 * result + lexemeTags.hashCode()
        result = 31 * result + translations.hashCode()
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LexemeWithMeanings(id=$id, version=$version, lemma=$lemma, inflections=$inflections, transcription=$transcription, rank=$rank, isVisible=$isVisible, meanings=$meanings, lexemeTags=$lexemeTags, translations=$translations, progress=$progress)"

    /**
     * Empty companion object, which lets extension functions be declared on
     * LexemeWithMeanings.Companion.
     */
    companion object
}
