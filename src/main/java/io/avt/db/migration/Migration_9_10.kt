/*
 * Room migration from 9 to 10 that adds the HIDDEN tag if it is absent. It then rebuilds
 * tag_lexeme_join with a composite primary key on tagId and lexemeId, because SQLite cannot add a
 * primary key to an existing table.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.SystemTag

val MIGRATION_9_10 = object : Migration(9, 10) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("INSERT OR IGNORE INTO tags (id, name, description) VALUES ('${SystemTag.HIDDEN.id}', 'HIDDEN', 'HIDDEN')")
		database.execSQL("CREATE TABLE tag_lexeme_join_new (\n" +
				"    tagId TEXT NOT NULL, \n" +
				"    lexemeId TEXT NOT NULL, \n" +
				"    propertyInt INTEGER, \n" +
				"    PRIMARY KEY(tagId, lexemeId)\n" +
				")")
		// Rows are copied before the drop, and a duplicate tagId and lexemeId pair makes this
		// insert fail.
		database.execSQL("INSERT INTO tag_lexeme_join_new (tagId, lexemeId, propertyInt) \n" +
				"SELECT tagId, lexemeId, propertyInt FROM tag_lexeme_join")
		database.execSQL("DROP TABLE tag_lexeme_join")
		database.execSQL("ALTER TABLE tag_lexeme_join_new RENAME TO tag_lexeme_join")
		// Dropping the old table removed its indexes, so they are created again here under the
		// same names.
		database.execSQL("CREATE INDEX index_tag_lexeme_join_tag_id ON tag_lexeme_join(tagId)")
		database.execSQL("CREATE INDEX index_tag_lexeme_join_lexeme_id ON tag_lexeme_join(lexemeId)")
	}
}
