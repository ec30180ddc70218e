/*
 * Runs for any AppState whose dataVersion is below 2, stamps it as 2 and caps
 * lastReadLexemeChangeLogBatch. shouldMigrate and migrate use the same threshold, so a state that
 * has been migrated is not picked up again.
 */
package io.avt.db.migration

import androidx.datastore.core.DataMigration
import io.avt.presentation.state.AppState

val dataStoreMigration_1: DataMigration<AppState> = object : DataMigration<AppState> {
	val migrationVersion = 2
	// A stored batch of 2 or more, such as 5, becomes 1, while 0 or 1 is kept.
	val compatibleBatchVersion = 2

	override suspend fun shouldMigrate(currentData: AppState): Boolean {
		return currentData.dataVersion < migrationVersion
	}

	override suspend fun migrate(currentData: AppState): AppState {
		return currentData
			.toBuilder()
			.setDataVersion(migrationVersion)
			.setLastReadLexemeChangeLogBatch(
				if (currentData.lastReadLexemeChangeLogBatch >= compatibleBatchVersion)
					compatibleBatchVersion - 1
				else
					currentData.lastReadLexemeChangeLogBatch
			)
			.build()
	}

	override suspend fun cleanUp() = Unit
}
