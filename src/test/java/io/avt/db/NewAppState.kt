package io.avt.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking

/**
 * The app's saved state as the app builds it: AppDatabaseModule's DataStore behind
 * AppStateRepository. The DataStore is one per process and outlives a test, so its state is set
 * back to the serializer's default first.
 */
fun newAppState(): AppStateRepository {
    val dataStore = AppDatabaseModule.provideAppStateDataStore(ApplicationProvider.getApplicationContext())
    runBlocking { dataStore.updateData { AppStateSerializer.defaultValue } }
    return AppStateRepository(dataStore)
}
