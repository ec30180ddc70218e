/*
 * Converts the player's state into display values for one language. Any state other than Ready
 * yields an empty list, while each ready track becomes one PlayerTrackVO. Its example text is
 * highlighted wherever the lexeme's forms match, and its pronunciation text is parsed from markup.
 */
package lexeme.example

import app.data.Language
import app.data.LexemeTranslation
import app.data.pronunciationOf
import app.data.sortedTranslationsOf
import app.textutil.HighlightedText
import app.textutil.removeTrailingDot
import app.textutil.toAnnotatedString
import com.google.common.collect.ImmutableList
import player.PlayerState

/**
 * The pattern string is the lemma followed by the inflections, joined with joinToString's default
 * comma separator. Both texts lose a trailing dot, and a missing pronunciation becomes an empty
 * string before parsing.
 */
fun PlayerState.toExamples(language: Language) = ((this as? PlayerState.Ready)?.tracks ?: listOf()).map {
    PlayerTrackVO(
            it.mediaId,
            it.example.id,
            it.lexeme.id,
            HighlightedText
                    .fromPatterns(
                            it.example.text.removeTrailingDot(),
                            (listOf(it.lexeme.lemma) + it.lexeme.inflections).joinToString()
                    )
                    .toAnnotatedString(),
            HighlightedText.fromMarkup(pronunciationOf(it.example, language)?.removeTrailingDot().orEmpty()).toAnnotatedString(),
            it.lexeme.lemma,
            it.lexeme.inflections,
            it.lexeme.isForLearning,
            ImmutableList.copyOf(it.lexeme.sortedTranslationsOf(language).map(LexemeTranslation::text))
    )
}
