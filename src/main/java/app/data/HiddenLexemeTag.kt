/*
 * Tags one lexeme with the HIDDEN system tag and no value. Equality and hash use only lexemeId, so
 * any two instances for the same lexeme are equal.
 */
package app.data

class HiddenLexemeTag(
    override val lexemeId: String
) : LexemeTag(lexemeId, SystemTag.HIDDEN, null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A LexemeTag of another class with the same lexemeId is never equal here.
        if (other !is HiddenLexemeTag) return false

        if (lexemeId != other.lexemeId) return false

        return true
    }

    override fun hashCode(): Int {
        return lexemeId.hashCode()
    }

    override fun toString(): String {
        return "HiddenLexemeTag(lexemeId=$lexemeId)"
    }
}
