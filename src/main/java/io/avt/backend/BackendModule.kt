/*
 * Binds the backend data-source interfaces to their Firebase implementations as application-wide
 * singletons for Hilt. One FirebaseDatabase is built with disk persistence on. The three
 * change-log classes receive it as a Provider and resolve it by calling get(). The lexeme source
 * takes its local cache from a separate provider method. The lexeme change-log and feedback
 * sources take no dependencies.
 */
package io.avt.backend

import android.content.Context
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.avt.domain.datasource.ILexemeChangeLogDataSource
import javax.inject.Provider
import javax.inject.Singleton
import remote.ChangeLogDataSource
import app.remote.FeedbackApi
import app.remote.LexemeApi
import app.remote.SyncEntryApi
import sync.ChangeLogConnectionService

@Module
@InstallIn(SingletonComponent::class)
class BackendModule {

    @Provides
    @Singleton
    fun provideLexemeDataSource(cache: FirebaseLexemeDataSourceLocalCache): LexemeApi {
        return FirebaseLexemeDataSource(cache)
    }

    @Provides
    @Singleton
    fun provideLexemeDataSourceLocalCache(context: Context): FirebaseLexemeDataSourceLocalCache {
        return FirebaseLexemeDataSourceLocalCache(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseDatabase(): FirebaseDatabase {
        val firebaseDatabase = Firebase.database(
            "https://realtime-db.example/"
        )
        // Firebase only accepts this call before the instance is used in any other way, and throws
        // otherwise. @Singleton makes this method run once, so the call happens exactly once,
        // ahead of any reads or writes.
        firebaseDatabase.setPersistenceEnabled(true)
        return firebaseDatabase
    }

    @Provides
    @Singleton
    fun provideIChangeLogDataSource(
        databaseProvider: Provider<FirebaseDatabase>,
        gson: Gson
    ): ChangeLogDataSource {
        return FirebaseChangeLogDataSource(databaseProvider, gson)
    }

    @Provides
    @Singleton
    fun provideFirebaseChangeLogObjectDataSource(
        databaseProvider: Provider<FirebaseDatabase>,
        gson: Gson
    ): SyncEntryApi {
        return FirebaseChangeLogObjectDataSource(databaseProvider, gson)
    }

    @Provides
    @Singleton
    fun provideFirebaseChangeLogConnectionService(
        databaseProvider: Provider<FirebaseDatabase>
    ): ChangeLogConnectionService {
        return FirebaseChangeLogConnectionService(databaseProvider)
    }

    @Provides
    @Singleton
    fun provideLexemeChangeLogDataSource(): ILexemeChangeLogDataSource {
        return FirebaseLexemeChangeLogDataSource()
    }

    @Provides
    @Singleton
    fun provideFeedbackDataSource(): FeedbackApi {
        return FirebaseFeedbackDataSource()
    }
}
