/*
 * Holds one translation text of a lexeme in a given language with its sort position; equality and
 * hashing use all four fields.
 */
package app.data

class LexemeTranslation(
    val id: String,
    val text: String,
    val orderNumber: Int,
    val language: Language
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LexemeTranslation) return false
        if (this.id != other.id) return false
        if (this.text != other.text) return false
        // orderNumber is part of equality, so the same text at another position counts as a
        // different translation.
        if (this.orderNumber != other.orderNumber) return false
        if (this.language != other.language) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + language.hashCode()
        return result
    }

    override fun toString(): String =
        "LexemeTranslation(id=$id, text=$text, orderNumber=$orderNumber, language=$language)"
}
