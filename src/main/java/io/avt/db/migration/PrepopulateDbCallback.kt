/*
 * Seeds the tag table with five system tags when Room first creates the database. The callback
 * runs the work on its own single-thread dispatcher and gets the DAO through the supplied lambda.
 * It then reads the current tags once and inserts each system tag whose id is not already present.
 */
package io.avt.db.migration

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.SystemTag
import io.avt.db.AppDatabase
import io.avt.db.entity.TagDao
import io.avt.db.repositories.toEntity
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PrepopulateDbCallback(
    val tryGetDatabase: () -> AppDatabase?,
) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        // A dedicated executor is made for this creation; the completion handler closes it once
        // the launched job ends, so its thread does not outlive the seeding.
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        CoroutineScope(
            dispatcher
        ).launch {
            // If either the lambda or tagDao() yields null, seeding is skipped without any error.
            tryGetDatabase()?.tagDao()?.also { populateDatabase(it) }
        }.invokeOnCompletion { dispatcher.close() }
    }

    private suspend fun populateDatabase(dao: TagDao) {
        val tags = dao.getAll().first()
        if (tags.none { it.id == SystemTag.VOCABULARY.id }) {
            dao.insert(SystemTag.VOCABULARY.toEntity())
        }
        if (tags.none { it.id == SystemTag.FAVORITES.id }) {
            dao.insert(SystemTag.FAVORITES.toEntity())
        }
        if (tags.none { it.id == SystemTag.DAILY_TRAINING.id }) {
            dao.insert(SystemTag.DAILY_TRAINING.toEntity())
        }
        if (tags.none { it.id == SystemTag.IN_PLAYLIST.id }) {
            dao.insert(SystemTag.IN_PLAYLIST.toEntity())
        }
        if (tags.none { it.id == SystemTag.HIDDEN.id }) {
            dao.insert(SystemTag.HIDDEN.toEntity())
        }
    }
}
