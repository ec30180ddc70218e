/*
 * Wraps an ordered list of text segments, with equality and hash code based only on that list.
 * Factory methods route to the plain, pattern and markup builders, and toString concatenates the
 * segment text without any highlight markers.
 */
package app.textutil

class HighlightedText(val subtexts: List<TextWithHighlight>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightedText) return false

        if (subtexts != other.subtexts) return false

        return true
    }

    override fun hashCode(): Int = subtexts.hashCode()

    companion object {
        fun fromText(text: String): HighlightedText =
            HighlightedText(listOf(TextWithHighlight(text, false)))

        fun fromPatterns(text: String, patterns: String): HighlightedText =
            highlightMatches(text, patterns)

        fun fromMarkup(text: String): HighlightedText = parseHighlightMarkup(text)
    }

    override fun toString(): String {
        return subtexts.map { it.content }.joinToString(separator = "")
    }
}
