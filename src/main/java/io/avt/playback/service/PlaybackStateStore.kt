/*
 * Exposes the playback-state DataStore on Context, backed by a protobuf file and a single
 * migration. Before data is read, DataStore asks the migration whether the stored dataVersion is
 * below 1. If it is, every saved track is marked to have silence after it and the version is set
 * to 1.
 */
package io.avt.playback.service

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import io.avt.playback.state.PlaybackState

val Context.playbackStateDataStore: DataStore<PlaybackState>
        by dataStore("playback_state.pb",
                PlaybackStateSerializer,
                null,
                { listOf(migration) }
        )

private val migration = object : DataMigration<PlaybackState> {
    private val version: Int = 1

    override suspend fun cleanUp() {}

    override suspend fun migrate(currentData: PlaybackState): PlaybackState {
        val builder = currentData.toBuilder()
        // The tracks are rebuilt and the list is replaced as a whole, which keeps their order.
        val updatedTracks = currentData.tracksList.map { item ->
            item.toBuilder().setWithSilenceAfter(true).build()
        }

        return builder
            .setDataVersion(version)
            .clearTracks()
            .addAllTracks(updatedTracks)
            .build()
    }

    // An unset dataVersion reads as 0 and triggers the migration; a stored version of 1 or more
    // skips it.
    override suspend fun shouldMigrate(currentData: PlaybackState): Boolean {
        return currentData.dataVersion < version
    }
}
