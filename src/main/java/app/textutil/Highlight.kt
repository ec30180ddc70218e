/*
 * Splits text into highlighted and plain segments and renders them as a Compose annotated string.
 * Markup input marks phrases with asterisks: the phrases are collected, the asterisks are
 * stripped, and each phrase is then searched as a whole-word, case-insensitive match in the
 * stripped text. highlightMatches produces the segments and toAnnotatedString colors the
 * highlighted ones.
 */
package app.textutil

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.AppTheme
import java.util.regex.Pattern

fun parseHighlightMarkup(markup: String): HighlightedText {
    return parseMarkupWithPatterns(markup)
}

/**
 * Collects the text between each non-greedy pair of asterisks, so "a *b* c *d*" yields "b, d"; the
 * comma join matches the separator that highlightMatches splits on.
 */
private fun extractPatterns(markup: String) =
    "\\*(.*?)\\*".toRegex().findAll(markup).map { it.groupValues[1] }.joinToString(", ")

fun highlightMatches(text: String, patternList: String): HighlightedText {
    // split into single pattern and convert to regexes
    if (patternList.isNotBlank() && !patternList.split(",").all { it.isBlank() })
        // When every comma-separated entry is blank, the else branch returns the whole text as one
        // plain segment.
        return patternList
            .split(",")
            .map { it.trim() }
            .flatMap { pattern ->
                val regex =
                    "\\b${Pattern.quote(pattern)}\\b"
                        .toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))
                regex.findAll(text).map { it.range }.toList()
            }
            .sortedWith(compareBy<IntRange> { it.first }.thenByDescending { it.last - it.first })
            .distinctBy { it.first }
            .let { ranges ->
                try {
                    HighlightedText(
                        mutableListOf<TextWithHighlight>().apply {
                            // curr is the index just past the last highlight. For "a cat" with
                            // "cat", the match at 2..4 gives plain "a ", highlighted "cat", then
                            // an empty trailing plain segment.
                            var curr = 0
                            ranges.forEach { range ->
                                TextWithHighlight(
                                    text = text.substring(curr, range.first),
                                    isHighlighted = false,
                                )
                                    .let(::add)
                                TextWithHighlight(
                                    text = text.substring(range.first, range.last + 1),
                                    isHighlighted = true,
                                )
                                    .let(::add)
                                curr = range.last + 1
                            }
                            TextWithHighlight(
                                text = text.substring(curr, text.length),
                                isHighlighted = false,
                            )
                                .let(::add)
                        }
                    )
                } catch (e: StringIndexOutOfBoundsException) {
                    // Overlapping matches make range.first fall before curr, so substring throws;
                    // with "a b, b c" on "a b c", 2..4 follows 0..2 with curr 3. The whole text
                    // then comes back unhighlighted.
                    HighlightedText(listOf(TextWithHighlight(text, false)))
                }
            }
    else return listOf(TextWithHighlight(text, false)).let(::HighlightedText)
}

/**
 * Patterns are read from the original markup while matching runs on the asterisk-free copy, so
 * "*cat* and dog" highlights "cat" in "cat and dog".
 */
private fun parseMarkupWithPatterns(markup: String): HighlightedText =
    markup.replace("*", "").let { highlightMatches(it, extractPatterns(markup)) }

fun HighlightedText.hasNoText(): Boolean =
    subtexts.isEmpty() || subtexts.all { it.content.isEmpty() }

fun HighlightedText?.hasText() = !isNullOrBlank()

fun HighlightedText?.isNullOrBlank(): Boolean {
    // hasNoText covers the null-free empty cases; the last check also treats whitespace-only
    // segments as blank.
    return this == null || this.hasNoText() || this.subtexts.all { it.content.isBlank() }
}

/**
 * The default color is read from AppTheme.colors at call time; highlighted segments get a
 * SpanStyle that sets only that color.
 */
fun HighlightedText.toAnnotatedString(color: Color = AppTheme.colors.highlight) = buildAnnotatedString {
    subtexts.forEach { subtext ->
        val text = subtext.text
        if (subtext.isHighlighted) {
            withStyle(SpanStyle(color)) { append(text) }
        } else {
            append(text)
        }
    }
}
