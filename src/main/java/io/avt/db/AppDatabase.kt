/*
 * Builds the app's one Room database from a bundled asset, upgrades it through a chain of
 * migrations and exposes a DAO per entity group. getDatabase creates the instance under a lock and
 * links it to a state flow that an onOpen callback sets to true; waitUntilInitialized forces
 * Room's lazy open and then waits on that flow.
 */
package io.avt.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import io.avt.db.entity.ChangeLogDao
import io.avt.db.entity.ChangeLogObjectDao
import io.avt.db.entity.LearningProgressDao
import io.avt.db.entity.LearningReviewDao
import io.avt.db.entity.LexemeDao
import io.avt.db.entity.LexemeMeaningDao
import io.avt.db.entity.LexemeTranslationDao
import io.avt.db.entity.TagDao
import io.avt.db.entity.UsageExampleDao
import io.avt.db.migration.MIGRATION_10_11
import io.avt.db.migration.MIGRATION_1_2
import io.avt.db.migration.MIGRATION_2_3
import io.avt.db.migration.MIGRATION_3_4
import io.avt.db.migration.MIGRATION_4_5
import io.avt.db.migration.MIGRATION_5_6
import io.avt.db.migration.MIGRATION_6_7
import io.avt.db.migration.MIGRATION_7_8
import io.avt.db.migration.MIGRATION_8_9
import io.avt.db.migration.MIGRATION_9_10
import io.avt.db.migration.PrepopulateDbCallback
import kotlinx.coroutines.flow.MutableStateFlow
import app.textutil.firstMatching

abstract class AppDatabase : RoomDatabase() {

    /**
     * Swapped in getDatabase for the flow the onOpen callback captured, since that callback is
     * built before the instance exists and cannot reach this field.
     */
    private var _isInitializedFlow : MutableStateFlow<Boolean> = MutableStateFlow(false)
    
    abstract fun lexemeDao(): LexemeDao
    abstract fun lexemeMeaningDao(): LexemeMeaningDao
    abstract fun tagDao(): TagDao
    abstract fun lexemeTranslationDao(): LexemeTranslationDao
    abstract fun learningProgressDao(): LearningProgressDao
    abstract fun changeLogDao(): ChangeLogDao
    abstract fun changeLogObjectDao(): ChangeLogObjectDao
    abstract fun learningReviewDao(): LearningReviewDao
    abstract fun usageExampleDao(): UsageExampleDao

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null

        fun getDatabase(applicationContext: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once built, and the
            // re-check returns an instance another thread finished while this one waited, so two
            // callers never both build.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val isInitializedFlow : MutableStateFlow<Boolean> = MutableStateFlow(false)
                // Room copies avt.db from assets only when no app_database file exists, then runs
                // the listed migrations in order; PrepopulateDbCallback gets a lambda because
                // INSTANCE stays null until the assignment below.
                val instance = Room.databaseBuilder(
                    applicationContext,
                    AppDatabase::class.java,
                    "app_database"
                )
                    .createFromAsset("avt.db")
                    .addMigrations(
                        MIGRATION_1_2,
                        MIGRATION_2_3,
                        MIGRATION_3_4,
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9,
                        MIGRATION_9_10,
                        MIGRATION_10_11,
                    )
                    .addCallback(PrepopulateDbCallback { INSTANCE })
                    .addCallback(object : Callback(){
                        // Room opens the database on first access, not in build, so this runs on
                        // the first query and marks the captured flow true.
                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            isInitializedFlow.value = true
                        }
                    })
                    .build()
                instance._isInitializedFlow = isInitializedFlow
                INSTANCE = instance
                instance
            }
        }
    }

    suspend fun waitUntilInitialized() {
        lexemeDao().findLexemeById("") //dirty solution to ensure db initialized
        _isInitializedFlow.firstMatching { it }
    }

}
