package app.lexeme3

/**
 * Represents a group of lexemes sharing a common theme.
 *
 * A special collection ([LexemeCollectionId.RECOMMENDED]) holds the recommended lexemes.
 *
 * @property id Unique collection identifier
 * @property title Human-readable collection title
 * @property description Description explaining the collection's purpose and theme
 * @property lexemeIds Ordered list of lexeme IDs that belong to this collection
 */
data class LexemeCollection(
    val id: LexemeCollectionId,
    val title: String,
    val description: String,
    val lexemeIds: List<String>,
) {
    /**
     * Whether this is the special "Recommended Lexemes" collection.
     *
     * The recommended collection ([LexemeCollectionId.RECOMMENDED]) has an empty
     * title and description (system-managed).
     */
    val isRecommended: Boolean
        get() = id.isRecommended()
}
