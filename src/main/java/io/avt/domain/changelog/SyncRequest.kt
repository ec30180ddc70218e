/*
 * One pending sync operation: store an entry's body, or delete an entry by id; both carry entry
 * type and body class.
 */
package io.avt.domain.changelog

internal sealed interface SyncRequest<T> {

    data class SyncObjectRequest<T>(
        val id: String,
        val body: T,
        val entryType: String,
        val bodyClass: Class<T>
    ) : SyncRequest<T>

    data class SyncDeletedObjectRequest<T>(
        val id: String,
        val entryType: String,
        val bodyClass: Class<T>
    ) : SyncRequest<T>
}
