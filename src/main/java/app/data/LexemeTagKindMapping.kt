/*
 * Inverts forTag, mapping each kind back to its SystemTag. The when needs no else because the
 * interface is sealed.
 */
package app.data

fun LexemeTagKind.toLexemeTagType(): SystemTag {
    return when (this) {
        LexemeTagKind.SolsaLinKind -> SystemTag.DAILY_TRAINING
        LexemeTagKind.FavoritesKind -> SystemTag.FAVORITES
    }
}
