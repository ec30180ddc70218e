/*
 * Reads and writes the silence-related values kept in metadata extras bundles. It also recognises
 * the dedicated silence item by its media id. The keys are private, so all access goes through
 * these functions.
 */
package io.avt.playback.service

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

private const val SILENCE_PARENT_ID = "SilenceParentLexemeMediaId"
private const val WITH_SILENCE_AFTER = "withSilenceAfter"
private const val SILENCE_MEDIA_SOURCE = "SilenceMediaSource"

fun Bundle.getSilenceParentId(): String? {
    return getString(SILENCE_PARENT_ID)
}

fun Bundle.setSilenceParentId(mediaId: String?) {
    putString(SILENCE_PARENT_ID, mediaId)
}

/**
 * Bundle.getBoolean returns false when the key is absent.
 */
fun Bundle.isWithSilenceAfter(): Boolean {
    return getBoolean(WITH_SILENCE_AFTER)
}

fun Bundle.setWithSilenceAfter(silenceNeeded: Boolean) {
    putBoolean(WITH_SILENCE_AFTER, silenceNeeded)
}

fun MediaItem.isSilenceMediaItem(): Boolean {
    return mediaId == SILENCE_MEDIA_SOURCE
}

fun MediaMetadata.withSilenceParentId(mediaId: String?): MediaMetadata {
    return copyMetadataWithParentId(this, mediaId)
}

/**
 * Writes the parent id into the source metadata's own extras bundle via apply and hands that
 * bundle to the new builder. If the source has no extras, setExtras gets null and the id is not
 * stored.
 */
private fun copyMetadataWithParentId(metadata: MediaMetadata, mediaId: String?): MediaMetadata {
    return with(MediaMetadata.Builder()) {
        populate(metadata)
        setExtras(metadata.extras?.apply { setSilenceParentId(mediaId) })
        build()
    }
}
