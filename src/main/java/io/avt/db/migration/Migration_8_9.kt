/*
 * Room migration from 8 to 9 that drops usage_example_translations and adds four translation
 * columns to usage_examples, each defaulting to an empty string. It then rewrites the version of
 * existing lexemes.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_8_9 = object : Migration(8, 9) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("DROP TABLE IF EXISTS usage_example_translations;")
		database.execSQL("ALTER TABLE usage_examples ADD COLUMN translation_ru TEXT NOT NULL DEFAULT ''")
		database.execSQL("ALTER TABLE usage_examples ADD COLUMN translation_es TEXT NOT NULL DEFAULT ''")
		database.execSQL("ALTER TABLE usage_examples ADD COLUMN translation_hi TEXT NOT NULL DEFAULT ''")
		database.execSQL("ALTER TABLE usage_examples ADD COLUMN translation_pt TEXT NOT NULL DEFAULT ''")
		// Only lexemes with a positive version get 2401120, and rows at 0 or below keep their
		// value.
		database.execSQL("UPDATE lexemes SET version = 2401120 WHERE version > 0")
	}
}
