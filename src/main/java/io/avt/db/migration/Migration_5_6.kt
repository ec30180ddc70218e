package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.SystemTag

/**
 * Importing IN_PLAYLIST tag without insuring that it isn't already exist
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
	// Adds the IN_PLAYLIST system tag, using its name as both name and description.
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("""
        INSERT INTO tags (id, name, description) VALUES ('${SystemTag.IN_PLAYLIST.id}', 'IN_PLAYLIST', 'IN_PLAYLIST')
        """)
	}
}
