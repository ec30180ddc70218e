package tabs

import app.data.LexemeTagKind

/**
 * The vocabulary screen's tabs in pager order. index is the tab's position in the tab row and
 * code its pager page; the two are equal.
 */
enum class LexemeTab(val index: Int, val code: Int) {
    All(0, 0),
    Favorites(1, 1),
    SolsaLin(2, 2),
    Hidden(3, 3);
}

/**
 * The playlist a tab plays: Favorites and SolsaLin have one, All and Hidden none.
 */
fun LexemeTab.toTagKind(): LexemeTagKind? = when (this) {
    LexemeTab.Favorites -> LexemeTagKind.FavoritesKind
    LexemeTab.SolsaLin -> LexemeTagKind.SolsaLinKind
    else -> null
}
