/*
 * Wraps another media source factory so that each item can be followed by silence, with the length
 * read from a provider each time a source is created. A dedicated silence item becomes a plain
 * SilenceMediaSource. An item flagged without silence goes straight to the delegate. Any other
 * item becomes the delegate's source concatenated with a SilenceAfterMediaSource that gets the
 * duration and the item's metadata, tagged with its id as parent.
 */
package io.avt.playback.service

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

@UnstableApi
class SilenceInsertingMediaSourceFactory(
    private val delegate: MediaSource.Factory,
    private val silenceDurationProvider: () -> Int
) : MediaSource.Factory {

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Seconds to microseconds
        val silenceDuration = silenceDurationProvider().toLong() * 1_000_000
        if (mediaItem.isSilenceMediaItem()) {
            return SilenceMediaSource(silenceDuration)
        }

        // Missing extras count as wanting silence (null != false). Extras that lack the flag read
        // as false, so those items get no silence.
        val withSilenceAfter = mediaItem.mediaMetadata.extras?.isWithSilenceAfter() != false

        if (!withSilenceAfter) {
            return delegate.createMediaSource(mediaItem)
        }

        val delegated = delegate.createMediaSource(mediaItem)
        val metadata = mediaItem.mediaMetadata.withSilenceParentId(mediaItem.mediaId)
        // The true argument makes the concatenation atomic, so the player treats the item and its
        // trailing silence as one timeline window.
        return ConcatenatingMediaSource(true,
                                        delegated,
                                        SilenceAfterMediaSource(silenceDuration, metadata))
    }

    override fun getSupportedTypes(): IntArray = delegate.supportedTypes

    override fun setDrmSessionManagerProvider(
        drmSessionManagerProvider: DrmSessionManagerProvider
    ): MediaSource.Factory = apply { delegate.setDrmSessionManagerProvider(drmSessionManagerProvider) }

    override fun setLoadErrorHandlingPolicy(
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy
    ): MediaSource.Factory = apply { delegate.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy) }
}
