/*
 * Recommended tag whose index is also passed as the base orderNumber, with source fixed to
 * RECOMMENDED.
 */
package app.data

class RecommendedLexemeTag(override val lexemeId: String, val index: Int) :
    LexemeTag(lexemeId = lexemeId, source = SystemTag.RECOMMENDED, orderNumber = index) {

    /**
     * source is fixed and orderNumber equals index, so comparing these two fields covers every
     * field of the tag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedLexemeTag) return false
        if (this.lexemeId != other.lexemeId) return false
        if (this.index != other.index) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lexemeId.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String = "RecommendedLexemeTag(lexemeId=$lexemeId, index=$index)"
}
