/*
 * Tells DataStore how to turn stored bytes into AppState and back with protobuf parsing. Any parse
 * failure is rethrown as a CorruptionException, and a store with no file yet starts from the
 * default instance.
 */
package io.avt.db

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import io.avt.presentation.state.AppState
import java.io.InputStream
import java.io.OutputStream

object AppStateSerializer : Serializer<AppState> {
    override val defaultValue: AppState
        get() = AppState.getDefaultInstance()
    
    override suspend fun readFrom(input: InputStream): AppState {
        try {
            return AppState.parseFrom(input)
        } catch (exception: Exception) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }
    
    override suspend fun writeTo(
        t: AppState, 
        output: OutputStream
    ) {
        t.writeTo(output)
    }
}
