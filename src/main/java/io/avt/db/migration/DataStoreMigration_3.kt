/*
 * Lifts any AppState below dataVersion 3 to 3 and resets the scheduler to notifications off with
 * hours 8 and minutes 30. The scheduler's other fields carry over through toBuilder.
 */
package io.avt.db.migration

import androidx.datastore.core.DataMigration
import io.avt.presentation.state.AppState

val dataStoreMigration_3: DataMigration<AppState> = object : DataMigration<AppState> {
	val migrationVersion = 3

	override suspend fun shouldMigrate(currentData: AppState): Boolean {
		// Because migrate stamps version 3, a state that is already migrated returns false here.
		return currentData.dataVersion < migrationVersion
	}

	override suspend fun migrate(currentData: AppState): AppState {
		return currentData
			.toBuilder()
			.setDataVersion(migrationVersion)
			.setScheduler(
				currentData
					.scheduler
					.toBuilder()
					.setNotificationEnabled(false)
					.setNotificationHours(8)
					.setNotificationMinutes(30)
					.build()
			)
			.build()
	}

	override suspend fun cleanUp() = Unit
}
