/*
 * Treats two lexeme lists as equal when sameLexemeIds reports that their ids match.
 */
package player

import app.data.LexemeWithMeanings
import app.data.sameLexemeIds

internal val PlaylistEqualityComparator =
    { old: List<LexemeWithMeanings>, new: List<LexemeWithMeanings> ->
        old.sameLexemeIds(new)
    }
