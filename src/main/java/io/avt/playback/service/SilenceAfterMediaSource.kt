package io.avt.playback.service

import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource

/**
 * durationUs of silence. Its MediaItem keeps the reserved silence id and carries [metadata], so the
 * silence can be told apart from the track it follows and still names it.
 */
@UnstableApi
fun SilenceAfterMediaSource(durationUs: Long, metadata: MediaMetadata): MediaSource =
    SilenceMediaSource(durationUs).apply {
        updateMediaItem(mediaItem.buildUpon().setMediaMetadata(metadata).build())
    }
