/*
 * Room migration from 7 to 8 that drops lexemes_fts; IF EXISTS avoids a failure where the table is
 * absent.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Removing lexemes_fts table
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL(
			"""
        DROP TABLE IF EXISTS lexemes_fts;
        """
		)
	}
}
