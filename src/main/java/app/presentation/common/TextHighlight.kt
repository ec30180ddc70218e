/*
 * Builds styled text that colors only the first occurrence of a substring, returning the text
 * unstyled when either string is empty or there is no match.
 */
package app.presentation.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.graphics.Color

fun highlightFirst(
    mainString: String,
    substring: String,
    color: Color
): AnnotatedString {
    if (substring.isEmpty() || mainString.isEmpty()) return AnnotatedString(mainString)
    // Example: "banana" with "an" gives start 1 and end 3, so only the first "an" is colored.
    val startIndex = mainString.indexOf(substring)
    val endIndex = startIndex + substring.length

    return if (startIndex != -1) {
        buildAnnotatedString {
            append(mainString.substring(0, startIndex))
            withStyle(style = SpanStyle(color = color)) {
                append(mainString.substring(startIndex, endIndex))
            }
            append(mainString.substring(endIndex))
        }
    } else {
        AnnotatedString(mainString)
    }
}
