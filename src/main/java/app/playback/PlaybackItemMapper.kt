/*
 * Converts between Lexeme items and Media3 MediaItems. toMediaItem stores each field in the item's
 * id, uri or metadata, and fromMediaItem reads them back, or returns a Silence item when the item
 * is flagged as silence. clearTrailingSilence turns off the gap after a list's last lexeme.
 */
package app.playback

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import io.avt.playback.service.getSilenceParentId
import io.avt.playback.service.isSilenceMediaItem
import io.avt.playback.service.isWithSilenceAfter
import io.avt.playback.service.setWithSilenceAfter

@UnstableApi
fun PlaybackItem.Lexeme.toMediaItem(): MediaItem {
    return MediaItem.Builder()
        .setMediaId(mediaId)
        // set Uri, to load audio source from
        .setUri(exampleAudioUri)
        .setMediaMetadata(
            // set MediaItem metadata to access from MediaController
            MediaMetadata.Builder()
                .setArtist(lemma)
                .setArtworkUri(Uri.parse(artUri))
                .setDescription(exampleAudioUri)
                .setTitle(exampleText)
                .setIsPlayable(true)
                .setIsBrowsable(false)
                .setExtras(
                    Bundle().apply {
                        // The silence flag goes into the metadata extras bundle so that
                        // fromMediaItem can restore it.
                        setWithSilenceAfter(silenceNeeded = this@toMediaItem.withSilenceAfter)
                    }
                )
                .build()
        )
        .build()
}

/**
 * Maps [MediaItem] (original one) back to local [PlaybackItem].
 */
@UnstableApi
fun MediaItem.fromMediaItem(): PlaybackItem {
    if (isSilenceMediaItem()) {
        return PlaybackItem.Silence(
            lexemeMediaId = mediaMetadata.extras?.getSilenceParentId() ?: ""
        )
    }
    return PlaybackItem.Lexeme(
        exampleId = this.mediaId.split("#").first(),
        lemma = "${mediaMetadata.artist}",
        exampleText = "${mediaMetadata.title}",
        exampleAudioUri = "${mediaMetadata.description ?: ""}",
        orderNumber = this.mediaId.split("#").last().toInt(),
        artUri = "${mediaMetadata.artworkUri ?: ""}",
        withSilenceAfter =
        mediaMetadata.extras?.isWithSilenceAfter() ?: true
    )
}

/**
 * Example: three lexemes that all have silence after come back as the first two unchanged and the
 * third copied with withSilenceAfter false. An empty list stays empty.
 */
fun List<PlaybackItem.Lexeme>.clearTrailingSilence(): List<PlaybackItem.Lexeme> {
    return mapIndexed { index, lexemeItem ->
        if (index == size - 1) {
            lexemeItem.copy(withSilenceAfter = false)
        } else {
            lexemeItem
        }
    }
}
