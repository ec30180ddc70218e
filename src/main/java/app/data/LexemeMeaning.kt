/*
 * Holds one meaning of a lexeme with its text, part of speech, position, visibility flag and
 * examples. Equality, hashing and string output are written out field by field over all six
 * properties.
 */
package app.data

data class LexemeMeaning(
    val id: String,
    val text: String,
    val partOfSpeech: String,
    val orderNumber: Int,
    val isVisible: Boolean,
    val examples: List<Example>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LexemeMeaning) return false
        if (this.id != other.id) return false
        if (this.text != other.text) return false
        if (this.partOfSpeech != other.partOfSpeech) return false
        if (this.orderNumber != other.orderNumber) return false
        if (this.isVisible != other.isVisible) return false
        // examples is a List, so the same examples in a different order make two meanings unequal.
        if (this.examples != other.examples) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + partOfSpeech.hashCode()
        result = 31 * result + orderNumber.hashCode()
        // The Boolean contributes 1 when visible and 0 otherwise.
        result = 31 * result + (if (isVisible) 1 else 0)
        result = 31 * result + examples.hashCode()
        return result
    }

    override fun toString(): String =
        "LexemeMeaning(id=$id, text=$text, partOfSpeech=$partOfSpeech, orderNumber=$orderNumber, isVisible=$isVisible, examples=$examples)"
}
