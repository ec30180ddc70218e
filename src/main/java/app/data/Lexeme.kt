/*
 * Holds one lexeme's fields without its meanings and derives read-only flags from its tag set and
 * learning progress. Each flag is computed once at construction from the constructor values.
 * Equality and hashing cover the nine constructor properties and none of the derived flags.
 */
package app.data

import app.data.LearningProgress.LearningProgressStatus

class Lexeme(
    val id: String,
    val version: Int,
    val lemma: String,
    val inflections: String,
    val transcription: String,
    val rank: Int,
    val lexemeTags: Set<LexemeTag>,
    val translations: List<LexemeTranslation>,
    val progress: LearningProgress?
) {
    /**
     * True only for a positive version; zero and negative versions both count as unversioned.
     */
    val isVersioned: Boolean = version > 0

    val hasLearningTag: Boolean = lexemeTags.any { it is FavoriteLexemeTag }

    /**
     * A null progress compares unequal to LEARNING, so a lexeme without progress yields false
     * instead of throwing.
     */
    val isLearning: Boolean = progress?.status == LearningProgressStatus.LEARNING

    val isForLearning: Boolean = progress?.status == LearningProgressStatus.FOR_LEARNING

    val hasFrequencyTag: Boolean = lexemeTags.any { it is InPlaylistLexemeTag }

    val hasPrimaryTag: Boolean = lexemeTags.any { it is SolsaLinLexemeTag }

    /**
     * With several SolsaLinLexemeTag entries, the first in the set's iteration order wins;
     * null when there are none.
     */
    val primaryTag: SolsaLinLexemeTag? =
        lexemeTags.filterIsInstance<SolsaLinLexemeTag>().firstOrNull()

    /**
     * Returns at the first differing field; lexemeTags uses set equality so tag order is ignored,
     * while translations is a list so order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Lexeme) return false
        if (this.id != other.id) return false
        if (this.version != other.version) return false
        if (this.lemma != other.lemma) return false
        if (this.inflections != other.inflections) return false
        if (this.transcription != other.transcription) return false
        if (this.rank != other.rank) return false
        if (this.lexemeTags != other.lexemeTags) return false
        if (this.translations != other.translations) return false
        if (this.progress != other.progress) return false
        return true
    }

    /**
     * Mixes the same fields as equals with multiplier 31, so equal lexemes hash equally; a null
     * progress adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + lemma.hashCode()
        result = 31 * result + inflections.hashCode()
        result = 31 * result + transcription.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + lexemeTags.hashCode()
        result = 31 * result + translations.hashCode()
        result = 31 * result + (progress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Lexeme(id=$id, version=$version, lemma=$lemma, inflections=$inflections, transcription=$transcription, rank=$rank, lexemeTags=$lexemeTags, translations=$translations, progress=$progress)"
}
