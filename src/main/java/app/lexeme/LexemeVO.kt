/*
 * Describes one lexeme for display, deriving a learning level from its rank and a combined text
 * from its token and translation.
 */
package app.lexeme

import app.data.LearningLevel
import app.textutil.isNotNullOrEmpty

data class LexemeVO(
    val id: String,
    val lemma: String,
    val matchedToken: String?,
    val query: String,
    val isInVocabulary: Boolean,
    val translation: String?,
    val isHidden: Boolean,
    val rank: Int,
) : LexemeItem {
    val rankLevel: LearningLevel
        get() = LearningLevel.fromScore(rank)
    val displayText: String
        get() = when {
            matchedToken.isNotNullOrEmpty() && translation.isNotNullOrEmpty() && matchedToken == translation -> matchedToken!!
            matchedToken.isNotNullOrEmpty() && translation.isNotNullOrEmpty() -> "$matchedToken, $translation"
            translation.isNotNullOrEmpty() -> translation!!
            matchedToken.isNotNullOrEmpty() -> matchedToken!!
            else -> ""
        }
    /**
     * Appending isHidden means one id hidden or shown yields two different keys.
     */
    override val key: String
        get() = id + isHidden
}
