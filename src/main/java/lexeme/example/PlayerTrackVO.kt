package lexeme.example

import com.google.common.collect.ImmutableList

/**
 * Immutable per-track view data; translations are kept in an ImmutableList.
 */
data class PlayerTrackVO(
        val mediaId: String,
        val exampleId: String,
        val lexemeId: String,
        val exampleText: f2.d_2,
        val exampleTranslationText: f2.d_2,
        val lemma: String,
        val inflections: String,
        val isNew: Boolean,
        val translations: ImmutableList<String>
)
