/*
 * Reports whether the Realtime Database client is connected, as a flow of ConnectionStatus. At
 * construction it registers a value listener on the special ".info/connected" path and resolves
 * the database at that point. Each callback writes Connected or Disconnected into a state flow,
 * and collectors read that flow.
 */
package io.avt.backend

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import sync.ChangeLogConnectionService
import sync.ConnectionStatus

/**
 * This class determines if the database is connected.
 */
class FirebaseChangeLogConnectionService(
    private val databaseProvider: Provider<FirebaseDatabase>
) : ChangeLogConnectionService {
    /**
     * Holds Disconnected until the first callback arrives, so early collectors see Disconnected
     * rather than waiting.
     */
    private val _statusStateflow =
        MutableStateFlow<ConnectionStatus>(ConnectionStatus.Disconnected)

    init {
        getDatabase().getReference(".info/connected").addValueEventListener(object :
            ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                // Firebase is disconnected.
                _statusStateflow.value = ConnectionStatus.Disconnected
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing value counts as disconnected.
                val connected = snapshot.getValue(Boolean::class.java) ?: false
                if (connected) {
                    _statusStateflow.value = ConnectionStatus.Connected
                } else {
                    _statusStateflow.value = ConnectionStatus.Disconnected
                }
            }

        })
    }

    private fun getDatabase(): FirebaseDatabase {
        return databaseProvider.get()
    }

    /**
     * A StateFlow exposed as a plain Flow: new collectors get the current status at once, and
     * repeated equal values are not emitted twice.
     */
    override val changeLogConnectionStatusFlow: Flow<ConnectionStatus>
        get() = _statusStateflow
}
