/*
 * One segment of text, flagged as highlighted or plain; content mirrors text.
 */
package app.textutil

data class TextWithHighlight(val text: String, val isHighlighted: Boolean) {
    val content
        get() = text
}
