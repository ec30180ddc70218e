/*
 * Lifts any AppState whose dataVersion is below 4 to version 4.
 */
package io.avt.db.migration

import androidx.datastore.core.DataMigration
import io.avt.presentation.state.AppState

val dataStoreMigration_4: DataMigration<AppState> = object : DataMigration<AppState> {
	val migrationVersion = 4

	override suspend fun shouldMigrate(currentData: AppState): Boolean {
		// Once migrate has stamped 4, this returns false, so a state at 4 or above is never reset
		// again.
		return currentData.dataVersion < migrationVersion
	}

	// Zeroes lastSolsaLinCalculationDays; all other fields carry over unchanged through
	// toBuilder.
	override suspend fun migrate(currentData: AppState): AppState {
		return currentData
			.toBuilder()
			.setDataVersion(migrationVersion)
			.setLastSolsaLinCalculationDays(0)
			.build()
	}

	override suspend fun cleanUp() = Unit
}
