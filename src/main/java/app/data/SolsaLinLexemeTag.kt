package app.data

import solsalin.CardState

/**
 * The base tag value is index.encoded(), so tags for one lexeme can differ by card state.
 */
class SolsaLinLexemeTag(
    override val lexemeId: String,
    val index: CardState
) : LexemeTag(lexemeId, SystemTag.DAILY_TRAINING, index.encoded()) {

    companion object {
        /**
         * The raw Int passes through CardState.fromCode, which decides how out-of-range values
         * are handled.
         */
        fun create(lexemeId: String, index: Int): SolsaLinLexemeTag {
            return SolsaLinLexemeTag(lexemeId, CardState.fromCode(index))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolsaLinLexemeTag) return false

        if (lexemeId != other.lexemeId) return false
        // Two tags for the same lexeme are equal only if their card states match.
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lexemeId.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "SolsaLinLexemeTag(lexemeId=$lexemeId, index=$index)"
    }
}
