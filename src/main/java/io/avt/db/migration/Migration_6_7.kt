/*
 * Room migration from 6 to 7 that creates the change_log and change_log_object tables with their
 * indexes, adds lookup indexes on link columns of existing tables, and inserts the IN_PLAYLIST tag
 * if it is missing. It then seeds change_log_object from existing data: vocabulary and favorites
 * tag links, learning_reviews rows and learning_progress rows each become object rows built by
 * createInsertToChangeLogObjectSql. Statements are ordered so that each table exists before its
 * indexes and before rows are copied into it.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.SystemTag
import org.json.JSONObject

/**
 * Adding indexes, change_log and change_log_object tables with data recovery
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// IF NOT EXISTS lets these statements run against a database that already has the table or
		// index without failing.
		database.execSQL(
			"CREATE TABLE IF NOT EXISTS `change_log` (`id` TEXT NOT NULL, `local_time_stamp` INTEGER NOT NULL, `external_id` TEXT, `external_time_stamp` INTEGER, `entry_type` TEXT NOT NULL, `message_json` TEXT NOT NULL, PRIMARY KEY(`id`))"
		)
		database.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_local_time_stamp` ON `change_log` (`local_time_stamp`)")
		database.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_external_id` ON `change_log` (`external_id`)")
		database.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_external_time_stamp` ON `change_log` (`external_time_stamp`)")
		database.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_entry_type` ON `change_log` (`entry_type`)")

		// INSERT OR IGNORE skips the row instead of failing when it breaks a tags constraint, for
		// example when the 5 to 6 step already inserted IN_PLAYLIST.
		database.execSQL(
			"INSERT OR IGNORE INTO tags (id, name, description) VALUES ('${SystemTag.IN_PLAYLIST.id}', 'IN_PLAYLIST', 'IN_PLAYLIST')")
		// These indexes cover the lexeme, meaning, example and tag link columns that existing
		// tables are looked up by.
		database.execSQL("CREATE INDEX IF NOT EXISTS index_lexeme_meanings_lexeme_id ON lexeme_meanings (lexemeId)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_usage_examples_lexeme_meaning_id ON usage_examples (lexemeMeaningId)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_usage_example_translations_example_id ON usage_example_translations (exampleId)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_tag_lexeme_join_tag_id ON tag_lexeme_join (tagId)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_tag_lexeme_join_lexeme_id ON tag_lexeme_join (lexemeId)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_learning_reviews_review_date ON learning_reviews (review_date)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_learning_reviews_lexeme_id ON learning_reviews (lexemeId)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_lexeme_translations_lexeme_id ON lexeme_translations (lexemeId)")
		database.execSQL("CREATE INDEX IF NOT EXISTS index_learning_progress_lexeme_id ON learning_progress (lexemeId)")

		// Must exist before the copy loops below, which insert into it.
		database.execSQL("""CREATE TABLE IF NOT EXISTS `change_log_object` (
    `id` TEXT NOT NULL,
    `external_time_stamp` INTEGER,
    `version` INTEGER NOT NULL,
    `is_deleted` INTEGER NOT NULL,
    `entry_type` TEXT NOT NULL,
    `body_json` TEXT NOT NULL,
    PRIMARY KEY(`id`)
)""")

		database.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_object_id` ON `change_log_object` (`id`)")
		database.execSQL("CREATE INDEX IF NOT EXISTS `index_change_log_object_entry_type` ON `change_log_object` (`entry_type`)")

		// Filling the table with data from current tables
		var cursor = database.query("SELECT lexemeId FROM tag_lexeme_join WHERE tagId = '${SystemTag.VOCABULARY.id}'")

		// Each vocabulary link becomes an object with an empty JSON body, so lexeme abc gets id
		// vocabulary-abc.
		while (cursor.moveToNext()) {
			val lexemeId = cursor.getString(cursor.getColumnIndexOrThrow("lexemeId"))
			val sql = createInsertToChangeLogObjectSql("vocabulary-$lexemeId", "vocabulary", "{}")
			database.execSQL(sql)
		}

		// The cursor is closed here because the variable is reassigned next, and the old reference
		// would be lost.
		cursor.close()

		cursor = database.query("SELECT lexemeId FROM tag_lexeme_join WHERE tagId = '${SystemTag.FAVORITES.id}'")

		// Same pattern as vocabulary, with the favorites- prefix and entry type.
		while (cursor.moveToNext()) {
			val lexemeId = cursor.getString(cursor.getColumnIndexOrThrow("lexemeId"))
			val sql = createInsertToChangeLogObjectSql("favorites-$lexemeId", "favorites", "{}")
			database.execSQL(sql)
		}

		cursor.close()

		cursor = database.query("SELECT id, lexemeId, review_date, review_count FROM learning_reviews")

		while (cursor.moveToNext()) {
			val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
			val lexemeId = cursor.getString(cursor.getColumnIndexOrThrow("lexemeId"))
			val reviewDate = cursor.getLong(cursor.getColumnIndexOrThrow("review_date"))
			val reviewCount = cursor.getInt(cursor.getColumnIndexOrThrow("review_count"))

			// The body copies the review's id, review_count and review_date.
			val jsonObject = JSONObject()
			jsonObject.put("id", id)
			jsonObject.put("review_count", reviewCount)
			jsonObject.put("review_date", reviewDate)

			// The id joins lexemeId and review_date, so lexeme abc reviewed at 1700 gives
			// learning_review-abc_1700. Reviews that share both values collapse into the first one
			// through INSERT OR IGNORE.
			val sql = createInsertToChangeLogObjectSql("learning_review-$lexemeId" + "_" + reviewDate, "learning_review", jsonObject.toString())
			database.execSQL(sql)
		}

		cursor.close()

		cursor = database.query("SELECT id, lexemeId, next_review_date, review_interval_days, status FROM learning_progress")

		while (cursor.moveToNext()) {
			val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
			val lexemeId = cursor.getString(cursor.getColumnIndexOrThrow("lexemeId"))
			val nextReviewDate = cursor.getLong(cursor.getColumnIndexOrThrow("next_review_date"))
			val reviewIntervalDays = cursor.getInt(cursor.getColumnIndexOrThrow("review_interval_days"))
			val statusName = cursor.getString(cursor.getColumnIndexOrThrow("status"))

			val jsonObject = JSONObject()
			jsonObject.put("id", id)
			jsonObject.put("next_review_date", nextReviewDate)
			jsonObject.put("review_interval_days", reviewIntervalDays)
			// The status is stored as its number, so LEARNING becomes 2, and an unknown name
			// throws out of migrate.
			jsonObject.put("status", getProgressStatus(statusName))

			// Keyed only by lexemeId, so when several progress rows share a lexeme, only the first
			// one inserted is kept.
			val sql = createInsertToChangeLogObjectSql("learning_progress-$lexemeId", "learning_progress", jsonObject.toString())
			database.execSQL(sql)
		}

		cursor.close()
	}
}

/**
 * Builds one INSERT OR IGNORE with external_time_stamp null, version -1 and is_deleted 0. An
 * existing row with the same primary key id is left unchanged.
 */
private fun createInsertToChangeLogObjectSql(id: String, entryType: String, bodyJson: String): String {
	// Single quotes are doubled so the values stay inside their SQL string literals
	return """
        INSERT OR IGNORE INTO change_log_object 
        (id, external_time_stamp, version, is_deleted, entry_type, body_json) 
        VALUES ('${id.replace("'", "''")}', null, -1, 0, '${entryType.replace("'", "''")}','${bodyJson.replace("'", "''")}')
        """.trimIndent()
}

/**
 * Matching is exact and case-sensitive, so any other name, such as learning, throws
 * IllegalArgumentException.
 */
private fun getProgressStatus(status: String): Int {
	return when (status) {
		"UNKNOWN" -> 0
		"FOR_LEARNING" -> 1
		"LEARNING" -> 2
		"KNEW" -> 3
		else -> throw IllegalArgumentException("Unknown status name: $status")
	}
}
