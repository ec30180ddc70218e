/*
 * Stores the playback-state protobuf for DataStore and supplies its default instance when there is
 * no saved data. Any parsing failure is rethrown as a CorruptionException, which is how DataStore
 * recognises a damaged file.
 */
package io.avt.playback.service

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import io.avt.playback.state.PlaybackState
import java.io.InputStream
import java.io.OutputStream

object PlaybackStateSerializer : Serializer<PlaybackState> {
    override val defaultValue: PlaybackState
        get() = PlaybackState.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PlaybackState {
        try {
            return PlaybackState.parseFrom(input)
        } catch (exception: Exception) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: PlaybackState, output: OutputStream) = t.writeTo(output)
}
