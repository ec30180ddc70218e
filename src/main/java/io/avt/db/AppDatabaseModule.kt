/*
 * Hilt module that hands out every database-backed dependency as an application-wide singleton.
 * Room DAOs are taken from AppDatabase, or from the separate AppSearchDatabase for full-text
 * search, and then wrapped in repository classes that Hilt exposes only under their interface
 * types. The AppStateRepository object built on the AppState DataStore is returned unchanged under
 * eight further interfaces.
 */
package io.avt.db

import android.content.Context
import androidx.datastore.core.DataStore
import app.launch.AppStateRepository2
import com.google.gson.Gson
import app.data.lexeme.ChangeLogRepository2
import app.data.lexeme.EntryDao
import app.data.lexeme.LearningDao
import app.data.lexeme.LexemeDao2
import app.data.lexeme.LexemeTagDao
import app.data.lexeme.SearchDao
import app.activity.FeedbackRepository
import app.activity.HintAppRepository
import app.activity.HistoryStore
import app.activity.RateAppRepository
import app.lexeme3.RecommendationDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import solsalin.ISolsaLinRepository as SolsaLinRepository
import io.avt.db.entity.ChangeLogDao
import io.avt.db.entity.ChangeLogObjectDao
import io.avt.db.entity.LearningProgressDao
import io.avt.db.entity.LearningReviewDao
import io.avt.db.entity.LexemeDao
import io.avt.db.entity.LexemeMeaningDao
import io.avt.db.entity.LexemeTranslationDao
import io.avt.db.entity.SearchLexemesFtsDao
import io.avt.db.entity.TagDao
import io.avt.db.entity.UsageExampleDao
import io.avt.db.repositories.ChangeLogObjectRepository
import io.avt.db.repositories.ChangeLogRepository
import io.avt.db.repositories.LearningProgressRepository
import io.avt.db.repositories.LexemeRepository
import io.avt.db.repositories.SearchRepository
import io.avt.db.repositories.TagRepository
import io.avt.presentation.state.AppState
import player.SilenceSettings
import app.auth2.ClockSource
import javax.inject.Singleton
import scheduler.SettingsRepository

@Module
@InstallIn(SingletonComponent::class)
object AppDatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        return AppDatabase.getDatabase(context)
    }
    /**
     * A separate database object from AppDatabase; only the FTS DAO provider near the end depends
     * on it.
     */
    @Provides
    @Singleton
    fun provideAppSearchDatabase(@ApplicationContext context: Context): AppSearchDatabase {
        return AppSearchDatabase.getDatabase(context)
    }

    @Provides
    @Singleton
    fun provideTagDao(appDatabase: AppDatabase): TagDao {
        return appDatabase.tagDao()
    }

    @Provides
    @Singleton
    fun provideTagRepository(tagDao: TagDao): LexemeTagDao {
        return TagRepository(tagDao)
    }

    @Provides
    @Singleton
    fun provideLexemeTranslationDao(appDatabase: AppDatabase): LexemeTranslationDao {
        return appDatabase.lexemeTranslationDao()
    }

    @Provides
    @Singleton
    fun provideLexemeDao(appDatabase: AppDatabase): LexemeDao {
        return appDatabase.lexemeDao()
    }

    @Provides
    @Singleton
    fun provideLexemeMeaningDao(appDatabase: AppDatabase): LexemeMeaningDao {
        return appDatabase.lexemeMeaningDao()
    }

    /**
     * Consumers ask for LexemeDao2, not LexemeRepository; the repository combines four DAOs with
     * the ClockSource, and since its constructor is positional, the argument order must match
     * LexemeRepository's parameter list.
     */
    @Provides
    @Singleton
    fun provideLexemeRepository(
        lexemeDao: LexemeDao,
        lexemeMeaningDao: LexemeMeaningDao,
        usageExampleDao: UsageExampleDao,
        lexemeTranslationDao: LexemeTranslationDao,
        dateProvider: ClockSource
    ): LexemeDao2 {
        return LexemeRepository(
            lexemeDao,
            lexemeMeaningDao,
            usageExampleDao,
            lexemeTranslationDao,
            dateProvider
        )
    }

    @Provides
    @Singleton
    fun provideLearningProgressDao(appDatabase: AppDatabase): LearningProgressDao {
        return appDatabase.learningProgressDao()
    }

    @Provides
    @Singleton
    fun provideUsageExampleDao(appDatabase: AppDatabase): UsageExampleDao {
        return appDatabase.usageExampleDao()
    }

    @Provides
    @Singleton
    fun provideLearningReviewDao(appDatabase: AppDatabase): LearningReviewDao {
        return appDatabase.learningReviewDao()
    }

    /**
     * LearningDao is satisfied by LearningProgressRepository; here the clock is passed first,
     * unlike the lexeme repository where it comes last.
     */
    @Provides
    @Singleton
    fun provideLearningProgressRepository(
        dateProvider: ClockSource,
        learningProgressDao: LearningProgressDao,
        learningReviewDao: LearningReviewDao
    ): LearningDao {
        return LearningProgressRepository(
            dateProvider,
            learningProgressDao,
            learningReviewDao
        )
    }

    @Provides
    @Singleton
    fun provideChangeLogObjectDao(appDatabase: AppDatabase): ChangeLogObjectDao {
        return appDatabase.changeLogObjectDao()
    }

    /**
     * Returns the appStateDataStore extension on the application context; Hilt then passes it to
     * the AppStateRepository built below.
     */
    @Provides
    @Singleton
    fun provideAppStateDataStore(@ApplicationContext context: Context): DataStore<AppState> {
        return context.appStateDataStore
    }

    /**
     * Only requests for AppStateRepository2 go through this method; the providers below ask for
     * the class AppStateRepository by its own type.
     */
    @Provides
    @Singleton
    fun provideAppStateRepository(
        dataStore: DataStore<AppState>
    ): AppStateRepository2 {
        return AppStateRepository(dataStore)
    }

    /**
     * Each of the eight interface providers from here on returns the injected AppStateRepository
     * as is, exposing one narrow interface of it to its consumers.
     */
    @Provides
    @Singleton
    fun provideIRateAppRepository(repository: AppStateRepository) : RateAppRepository{
        return repository
    }

    @Provides
    @Singleton
    fun provideISolsaLinRepository(repository: AppStateRepository) : SolsaLinRepository{
        return repository
    }

    @Provides
    @Singleton
    fun provideINotificationSettingsRepository(repository: AppStateRepository) : SettingsRepository{
        return repository
    }

    @Provides
    @Singleton
    fun provideIUserActivityTrackerRepository(repository: AppStateRepository) : HistoryStore{
        return repository
    }

    @Provides
    @Singleton
    fun provideIRecommendationRepository(repository: AppStateRepository) : RecommendationDataStore{
        return repository
    }

    @Provides
    @Singleton
    fun provideISilenceRepository(repository: AppStateRepository) : SilenceSettings{
        return repository
    }

    @Provides
    @Singleton
    fun provideIFeedbackRepository(repository: AppStateRepository) : FeedbackRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideIHintRepository(repository: AppStateRepository) : HintAppRepository {
        return repository
    }

    /**
     * Argument order differs between the two change-log repositories: Gson comes first here, while
     * ChangeLogRepository below takes the DAO first.
     */
    @Provides
    @Singleton
    fun provideChangeLogObjectRepository(
        changeLogObjectDao: ChangeLogObjectDao,
        gson: Gson
    ): EntryDao {
        return ChangeLogObjectRepository(gson, changeLogObjectDao)
    }

    @Provides
    @Singleton
    fun provideChangeLogRepository(
        changeLogDao: ChangeLogDao,
        gson: Gson
    ): ChangeLogRepository2 {
        return ChangeLogRepository(changeLogDao, gson)
    }

    @Provides
    @Singleton
    fun provideChangeLogDao(appDatabase: AppDatabase): ChangeLogDao {
        return appDatabase.changeLogDao()
    }

    @Provides
    @Singleton
    fun provideSearchLexemesFtsDao(appSearchDatabase: AppSearchDatabase): SearchLexemesFtsDao {
        return appSearchDatabase.searchLexemesFtsDao()
    }

    /**
     * SearchDao consumers see only SearchRepository's interface, which is backed solely by the FTS
     * DAO from AppSearchDatabase.
     */
    @Provides
    @Singleton
    fun provideSearchRepository(
        searchLexemesFtsDao: SearchLexemesFtsDao,
    ): SearchDao {
        return SearchRepository(searchLexemesFtsDao)
    }
}
