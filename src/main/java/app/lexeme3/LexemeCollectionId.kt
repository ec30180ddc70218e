package app.lexeme3

/**
 * Strongly-typed identifier for [LexemeCollection] entities.
 *
 * The [RECOMMENDED] collection is managed by [LexemeCollectionService]
 * and contains the recommended lexemes.
 */

@JvmInline
value class LexemeCollectionId(val value: String) {
    /**
     * Value class equality compares the wrapped string, so any id built from "recommended" counts
     * as recommended.
     */
    companion object {
        /**
         * Special identifier for the auto-managed recommended lexemes collection.
         */
        val RECOMMENDED = LexemeCollectionId("recommended")
    }

    /** Checks if this is the recommended collection ID. */
    fun isRecommended() = this == RECOMMENDED
}
