/*
 * Room migration from 4 to 5 that adds is_premium to usage_examples; existing rows get 0 from the
 * NOT NULL default.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_4_5 = object : Migration(4, 5) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("""
        ALTER TABLE usage_examples ADD COLUMN is_premium INTEGER NOT NULL DEFAULT 0
        """)
	}
}
