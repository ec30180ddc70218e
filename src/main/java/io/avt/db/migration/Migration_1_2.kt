package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Empty migration: no schema changes from version 1 to 2
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
	// Room needs a registered step to bridge versions 1 and 2.
	override fun migrate(database: SupportSQLiteDatabase) = Unit
}
