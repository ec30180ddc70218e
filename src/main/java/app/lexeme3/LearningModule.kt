/*
 * Hilt module for the learning features, installed in the singleton component so its scoped
 * bindings last as long as the application. Most functions take an implementation that Hilt builds
 * and return it unchanged, so anyone who asks for the interface type gets that implementation. The
 * remaining functions construct services directly, and most of them share the injected
 * ClockSource. PlayerService depends on the QueueBuilder from providePlaybackTrackMapper, which
 * supplies a DailyQueueBuilder. Each function marked @Singleton yields one instance per component.
 */
package app.lexeme3

import app.activity.FeedbackRepository
import app.activity.FeedbackService
import app.activity.HistoryStore
import app.activity.UserActivityTrackerService
import app.auth2.ClockSource
import app.data.lexeme.LexemeDao2
import app.data.lexeme.LexemeTagDao
import app.launch.AppStateRepository2
import app.remote.FeedbackApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import io.avt.domain.changelog.FavoritesChangeLog
import io.avt.domain.changelog.FavoritesChangeLogService
import io.avt.domain.changelog.HiddenChangeLog
import io.avt.domain.changelog.HiddenChangeLogService
import io.avt.domain.changelog.LearningProgressChangeLogService
import io.avt.domain.changelog.LearningReviewChangeLogService
import io.avt.domain.changelog.ProgressChangeLog
import io.avt.domain.changelog.ReviewChangeLog
import io.avt.domain.changelog.SettingsChangeLog
import io.avt.domain.changelog.SettingsChangeLogService
import io.avt.domain.changelog.VocabularyChangeLog
import io.avt.domain.changelog.VocabularyChangeLogService
import javax.inject.Singleton
import dagger.hilt.components.SingletonComponent
import player.DailyQueueBuilder
import player.Player2
import player.PlayerService
import player.QueueBuilder

@InstallIn(SingletonComponent::class)
@Module
object LearningModule {


    /**
     * The return type decides the binding, not the function name: here FavoritesChangeLog resolves
     * to FavoritesChangeLogService.
     */
    @Singleton
    @Provides
    fun bindChangeLogService(impl: FavoritesChangeLogService): FavoritesChangeLog = impl

    @Singleton
    @Provides
    fun bindReviewChangeLogService(impl: HiddenChangeLogService): HiddenChangeLog = impl

    @Singleton
    @Provides
    fun bindLearningProgressChangeLog(impl: LearningProgressChangeLogService): ProgressChangeLog = impl

    @Singleton
    @Provides
    fun bindLearningReviewChangeLog(impl: LearningReviewChangeLogService): ReviewChangeLog = impl

    /**
     * Requests for LexemeCounter are served by LearningReviewService.
     */
    @Singleton
    @Provides
    fun bindProgressSyncService(impl: LearningReviewService): LexemeCounter = impl

    @Singleton
    @Provides
    fun bindLexemeSearchRepository(impl: SearchService): LexemeSearchRepository = impl

    @Singleton
    @Provides
    fun bindChangeLogRepository(impl: VocabularyChangeLogService): VocabularyChangeLog = impl

    /**
     * Requests for LexemeStatusStore are served by LearningService.
     */
    @Provides
    @Singleton
    fun bindPlaybackService(impl: LearningService): LexemeStatusStore = impl

    /**
     * LexemeFacade is referenced by its fully qualified name from the domain package, and it
     * serves requests for LexemeRepository2.
     */
    @Singleton
    @Provides
    fun bindSessionService(impl: domain.LexemeFacade): LexemeRepository2 = impl

    @Provides
    @Singleton
    fun bindChangeLogStore(impl: SettingsChangeLogService): SettingsChangeLog = impl

    /**
     * FeedbackService is built by hand from the remote API, the local repository and the clock, in
     * the order its constructor expects.
     */
    @Singleton
    @Provides
    fun provideLearningRepository(
        dataSource: FeedbackApi,
        repository: FeedbackRepository,
        dateProvider: ClockSource,
    ): FeedbackService {
        return FeedbackService(dataSource, repository, dateProvider)
    }

    @Provides
    fun providePlaybackTrackMapper(dateProvider: ClockSource): QueueBuilder {
        return DailyQueueBuilder(dateProvider)
    }

    /**
     * The arguments are passed positionally, so their order must match PlayerService's
     * constructor; the QueueBuilder comes from the unscoped provider above.
     */
    @Singleton
    @Provides
    fun providePlaybackRepository(
        appStateRepository: AppStateRepository2,
        playbackRemote: Player2,
        lexemeRepository: LexemeDao2,
        tagRepository: LexemeTagDao,
        playbackTrackMapper: QueueBuilder,
    ): PlayerService {
        return PlayerService(
            appStateRepository,
            playbackRemote,
            lexemeRepository,
            tagRepository,
            playbackTrackMapper
        )
    }

    @Singleton
    @Provides
    fun provideHistoryRepository(
        repository: HistoryStore,
        dateProvider: ClockSource,
    ): UserActivityTrackerService =
        UserActivityTrackerService(repository, dateProvider)

    /**
     * Only dateProvider is passed, so the scheduler keeps its default base interval and status
     * threshold.
     */
    @Singleton
    @Provides
    fun provideReviewScheduler(
        dateProvider: ClockSource,
    ): ReviewScheduler {
        return ReviewScheduler(dateProvider)
    }
}
