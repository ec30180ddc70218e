/*
 * Room migration from 10 to 11 that adds a nullable first_review_date column to learning_progress
 * and then backfills it.
 */
package io.avt.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration block to add firstReviewDate column to the learning_progress table
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("ALTER TABLE learning_progress ADD COLUMN first_review_date INTEGER")

		// Each row gets the earliest review_date among its lexeme's learning_reviews, and lexemes
		// with no reviews stay NULL.
		database.execSQL(
			"""UPDATE learning_progress
SET first_review_date = (
    SELECT MIN(review_date)
    FROM learning_reviews
    WHERE learning_reviews.lexemeId = learning_progress.lexemeId
);"""
		)
	}
}
