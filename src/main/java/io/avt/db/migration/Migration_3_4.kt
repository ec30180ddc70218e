/*
 * Room migration from 3 to 4 that creates the lexeme_translations table, keyed by a text id and
 * linked to lexemes.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration block to add lexeme translations table
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// ON DELETE CASCADE removes a lexeme's translations along with the lexeme when foreign
		// keys are enforced.
		database.execSQL("""
        CREATE TABLE lexeme_translations (
            id TEXT PRIMARY KEY NOT NULL,
            lexemeId TEXT NOT NULL,
            text TEXT NOT NULL,
            order_number INTEGER NOT NULL,
            language_code TEXT NOT NULL,
            FOREIGN KEY(lexemeId) REFERENCES lexemes(id) ON DELETE CASCADE
        )
        """)
	}
}
