/*
 * Holds one example sentence with its audio, premium and visibility flags, and four translations.
 */
package app.data

data class Example(
    val id: String,
    val text: String,
    val audioUri: String,
    val isPremium: Boolean,
    val isVisible: Boolean,
    val translationRu: String,
    val translationEs: String,
    val translationHi: String,
    val translationPt: String,
)
