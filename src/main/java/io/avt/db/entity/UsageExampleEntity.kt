/*
 * Room row for one usage example, holding its text, audio path and four translations, linked to a
 * meaning through the word_id column that UsageExampleDao filters on.
 */
package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Translations are stored in columns named with a _mark suffix; isVisible defaults to true, while
 * isPremium must be given.
 */
@Entity(tableName = "usage_examples")
data class UsageExampleEntity(
    @PrimaryKey
    val id: String,
    val text: String,
    @ColumnInfo(name = "audio_uri")
    val audioUri: String, // Path or URI to associated audio

    @ColumnInfo(name = "word_id")
    val lexemeMeaningId: String,

    @ColumnInfo(name = "is_visible")
    val isVisible: Boolean = true,

    @ColumnInfo(name = "is_premium")
    val isPremium: Boolean,

    @ColumnInfo(name = "ru_mark")
    val translationRu: String,
    @ColumnInfo(name = "es_mark")
    val translationEs: String,
    @ColumnInfo(name = "hi_mark")
    val translationHi: String,
    @ColumnInfo(name = "pt_mark")
    val translationPt: String
)
