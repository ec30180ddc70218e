/*
 * Provides one shared Room database built from a bundled asset file and lets callers suspend until
 * Room has opened it. getDatabase builds the instance once and gives it a state flow that the open
 * callback sets to true; waitUntilInitialized runs a one-row query to trigger the open, then calls
 * firstMatching on that flow with a predicate that accepts true.
 */
package io.avt.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.textutil.firstMatching
import io.avt.db.entity.SearchLexemesFtsDao
import kotlinx.coroutines.flow.MutableStateFlow

abstract class AppSearchDatabase : RoomDatabase() {
    abstract fun searchLexemesFtsDao(): SearchLexemesFtsDao
    private var _isInitializedFlow = MutableStateFlow(false)

    suspend fun waitUntilInitialized() {
        // A first query makes Room open the database, which fires the open callback
        val dao = searchLexemesFtsDao()
        dao.getLexemes(0, 1)
        _isInitializedFlow.firstMatching { it }
    }

    companion object {
        @Volatile
        var INSTANCE: AppSearchDatabase? = null

        fun getDatabase(applicationContext: Context): AppSearchDatabase {
            return INSTANCE ?: synchronized(this) {
                // This second check inside the lock stops two racing callers from building two
                // databases.
                INSTANCE?.let { return it }
                // Becomes true once the database has been opened
                val isInitialized = MutableStateFlow(false)
                val instance = Room.databaseBuilder(
                    applicationContext,
                    AppSearchDatabase::class.java,
                    "app_search_database"
                ).createFromAsset("avtsearch.db").addCallback(object : RoomDatabase.Callback() {
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        isInitialized.value = true
                    }
                }).build()
                // The flow is attached after build because the callback object is created before
                // the instance exists.
                instance._isInitializedFlow = isInitialized
                INSTANCE = instance
                instance
            }
        }
    }
}
