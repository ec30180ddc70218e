/*
 * Narrows SystemTag to the two kinds this sealed interface models, and forTag returns null for any
 * other tag.
 */
package app.data

sealed interface LexemeTagKind {
    companion object {
        fun forTag(tag: SystemTag): LexemeTagKind? {
            return when (tag) {
                SystemTag.FAVORITES -> FavoritesKind
                SystemTag.DAILY_TRAINING -> SolsaLinKind
                else -> null
            }
        }
    }

    object SolsaLinKind : LexemeTagKind
    object FavoritesKind : LexemeTagKind
}
