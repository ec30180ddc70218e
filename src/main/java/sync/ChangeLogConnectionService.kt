package sync

import kotlinx.coroutines.flow.Flow

/**
 * Whether the change log's database is connected.
 */
interface ChangeLogConnectionService {
    val changeLogConnectionStatusFlow: Flow<ConnectionStatus>
}
