package io.avt.playback.service

import androidx.media3.common.MediaItem

/**
 * The browse tree a media library session serves: a root item and the items below it.
 */
interface MediaItemTree {
    fun getRootItem(): MediaItem

    fun getItem(id: String): MediaItem?

    fun getChildren(id: String): List<MediaItem>?

    fun setItems(mediaItems: List<MediaItem>)
}
