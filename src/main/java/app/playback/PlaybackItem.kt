/*
 * Models queue entries as either a spoken example (Lexeme) or a silence gap whose mediaId is the
 * id of the lexeme it belongs to.
 */
package app.playback

/**
 * Unit of content of Playback Queue.
 */
sealed class PlaybackItem {
    abstract val mediaId: String

    data class Lexeme(
        val exampleId: String,
        val lemma: String,
        val exampleText: String,
        val exampleAudioUri: String,
        val orderNumber: Int,
        val artUri: String,
        val withSilenceAfter: Boolean,
    ) : PlaybackItem() {

        /**
         * Example: exampleId "ex7" with orderNumber 3 gives "ex7#3", which fromMediaItem splits on
         * "#" to recover both parts.
         */
        override val mediaId: String
            get() = "$exampleId#$orderNumber"

        /**
         * Two lexemes with the same id and order number are equal even when their text or audio
         * differ.
         */
        override fun equals(other: Any?): Boolean {
            return other is Lexeme && mediaId == other.mediaId
        }

        override fun hashCode(): Int {
            return mediaId.hashCode()
        }
    }

    data class Silence(
        val lexemeMediaId: String,
    ) : PlaybackItem() {
        override val mediaId: String
            get() = lexemeMediaId
    }
}
