/*
 * Immutable value for one player track: its ids, the styled texts shown for it, and the lexeme's
 * translations.
 */
package lexeme.example

import androidx.compose.ui.text.AnnotatedString
import com.google.common.collect.ImmutableList

/**
 * isNew carries the lexeme's isForLearning flag, and translations keep the sortedTranslationsOf
 * order.
 */
data class PlayerTrackVO(
        val mediaId: String,
        val exampleId: String,
        val lexemeId: String,
        val exampleText: AnnotatedString,
        val exampleTranslationText: AnnotatedString,
        val lemma: String,
        val inflections: String,
        val isNew: Boolean,
        val translations: ImmutableList<String>
)
