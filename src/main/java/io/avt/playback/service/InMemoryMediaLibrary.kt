/*
 * Keeps a one-level, in-memory browse tree for the media library, indexed by media id. A root
 * folder node is created at construction, and each item passed to setItems gets its own node.
 * Every item is also attached as a child of the root. Lookups by id go through the map and return
 * null for unknown ids. Child lists are handed out as immutable copies.
 */
package io.avt.playback.service

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import com.google.common.collect.ImmutableList

@UnstableApi
class InMemoryMediaLibrary : MediaItemTree {

    /**
     * Holds one item and its child list; in this class only the root node ever receives children.
     */
    private class MediaNode(private val item: MediaItem) {
        private val children: MutableList<MediaItem> = mutableListOf()

        fun addChild(item: MediaItem) {
            children.add(item)
        }

        /**
         * Returns a snapshot copy, so callers do not see later additions and cannot change the
         * list.
         */
        fun getChildren(): List<MediaItem> = ImmutableList.copyOf(children)

        fun getItem(): MediaItem = item
    }

    private var nodesById = mutableMapOf<String, MediaNode>()

    // Declared but never read or written
    private var secondaryNodesById = mutableMapOf<String, MediaNode>()

    /**
     * The root node must exist before getRootItem or setItems run, because both dereference it
     * with !!.
     */
    init {
        // Create the root item
        val rootItem = buildItem(
            "Root Folder",
            "[rootID]",
            isPlayable = false,
            isBrowsable = true,
            MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
        nodesById[rootItem.mediaId] = MediaNode(rootItem)
    }

    override fun getRootItem(): MediaItem = nodesById["[rootID]"]!!.getItem()

    override fun getItem(id: String): MediaItem? {
        return nodesById[id]?.getItem()
    }

    override fun getChildren(id: String): List<MediaItem>? {
        return nodesById[id]?.getChildren()
    }

    /**
     * Each call appends to the root's children without clearing them. The map keeps only the
     * latest node per id. For example, setItems([a]) called twice leaves the root with children
     * [a, a] and one map entry for a.
     */
    override fun setItems(mediaItems: List<MediaItem>) {
        mediaItems.forEach { mediaItem ->
            with(mediaItem) {
                nodesById[mediaId] = MediaNode(mediaItem)
                nodesById[ROOT_ID]!!.addChild(mediaItem)
            }
        }
    }

    /**
     * Puts the browsable and playable flags and the media type into the metadata. The optional
     * fields default to null and stay unset.
     */
    private fun buildItem(
        title: String,
        mediaId: String,
        isPlayable: Boolean,
        isBrowsable: Boolean,
        mediaType: @MediaMetadata.MediaType Int,
        albumTitle: String? = null,
        artist: String? = null,
        genre: String? = null,
        sourceUri: Uri? = null,
        imageUri: Uri? = null
    ): MediaItem {
        val metadata =
            MediaMetadata.Builder()
                .setAlbumTitle(albumTitle)
                .setTitle(title)
                .setArtist(artist)
                .setGenre(genre)
                .setIsBrowsable(isBrowsable)
                .setIsPlayable(isPlayable)
                .setArtworkUri(imageUri)
                .setMediaType(mediaType)
                .build()
        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(metadata)
            .setUri(sourceUri)
            .build()
    }

    companion object {
        private const val ROOT_ID = "[rootID]"
    }
}
