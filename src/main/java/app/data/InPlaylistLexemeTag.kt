/*
 * Tags one lexeme with the IN_PLAYLIST system tag and no value. Equality and hash use only
 * lexemeId, so any two instances for the same lexeme are equal.
 */
package app.data

class InPlaylistLexemeTag(
    override val lexemeId: String
) : LexemeTag(lexemeId, SystemTag.IN_PLAYLIST, null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A LexemeTag of another class with the same lexemeId is never equal here.
        if (other !is InPlaylistLexemeTag) return false

        if (lexemeId != other.lexemeId) return false

        return true
    }

    override fun hashCode(): Int {
        return lexemeId.hashCode()
    }

    override fun toString(): String {
        return "InPlaylistLexemeTag(lexemeId=$lexemeId)"
    }
}
