/*
 * Room migration from 2 to 3 that adds a nullable propertyInt column to tag_lexeme_join. It also
 * replaces the three old literal system tag ids with the ids from SystemTag, in both tags and
 * tag_lexeme_join.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.SystemTag

/**
 * Migration script to convert old style system tags to new system tag ids
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("ALTER TABLE tag_lexeme_join ADD COLUMN propertyInt INTEGER")

		// The SystemTag ids are placed into the SQL text as they are, with no escaping.
		database.execSQL("UPDATE tags SET id = '${SystemTag.FAVORITES.id}' WHERE id = 'favorites';")
		database.execSQL("UPDATE tags SET id = '${SystemTag.VOCABULARY.id}' WHERE id = 'vocabulary';")
		database.execSQL("UPDATE tags SET id = '${SystemTag.DAILY_TRAINING.id}' WHERE id = 'daily_training';")
		// The join rows get the same mapping as tags above, so each link still matches its renamed
		// tag.
		database.execSQL("UPDATE tag_lexeme_join SET tagId = '${SystemTag.FAVORITES.id}' WHERE tagId = 'favorites';")
		database.execSQL("UPDATE tag_lexeme_join SET tagId = '${SystemTag.VOCABULARY.id}' WHERE tagId = 'vocabulary';")
		database.execSQL("UPDATE tag_lexeme_join SET tagId = '${SystemTag.DAILY_TRAINING.id}' WHERE tagId = 'daily_training';")
	}
}
