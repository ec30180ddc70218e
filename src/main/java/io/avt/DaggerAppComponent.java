/*
 * Builds and holds the app's object graph with Dagger and Hilt. Builder.build creates one
 * AppComponentImpl, and its initialize ties each application-wide binding to a SwitchingProvider
 * id wrapped in DoubleCheck (or SingleCheck for the two worker factories). Nothing is built until
 * the first get(), and the result is reused after that. SwitchingProvider.get maps an id to a
 * constructor or module method and pulls that binding's inputs through the other provider fields,
 * so asking for one object builds its whole chain on demand. The service, activity-retained,
 * activity and view-model component classes are each made by a matching builder, keep a reference
 * to the AppComponentImpl and read its providers, so they all share one set of singletons. Helpers
 * such as coroutineScope, appStateRepository, searchService and dataSyncService are unscoped and
 * return a new result on every call.
 */
package io.avt;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import analytics.AnalyticsTracker;
import analytics.AnalyticsModule_ProvideAnalyticsFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.database.FirebaseDatabase;

import app.auth2.InfrastructureModule;
import app.auth2.ClockSource;
import app.auth2.NetworkStatusProvider;
import app.auth2.LocaleService;
import app.auth2.LocalizedDateFormatter;
import app.auth2.NotificationHelper;
import app.auth2.PurchasesService;
import app.auth2.GoogleAuthenticationManager;
import app.auth2.AuthenticationManager;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import solsalin.SolsaLinService;
import solsalin.ISolsaLinRepository;

import app.remote.SyncEntryApi;
import app.remote.FeedbackApi;
import app.remote.LexemeApi;

import androidx.datastore.core.DataStore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import io.avt.backend.BackendModule;
import io.avt.backend.BackendModule_ProvideFeedbackDataSourceFactory;
import io.avt.backend.BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory;
import io.avt.backend.BackendModule_ProvideFirebaseDatabaseFactory;
import io.avt.backend.BackendModule_ProvideLexemeChangeLogDataSourceFactory;
import io.avt.backend.BackendModule_ProvideLexemeDataSourceFactory;
import io.avt.backend.BackendModule_ProvideLexemeDataSourceLocalCacheFactory;
import io.avt.backend.FirebaseLexemeDataSourceLocalCache;
import io.avt.db.AppDatabase;
import io.avt.db.AppDatabaseModule_ProvideAppDatabaseFactory;
import io.avt.db.AppDatabaseModule_ProvideAppSearchDatabaseFactory;
import io.avt.db.AppDatabaseModule_ProvideAppStateDataStoreFactory;
import io.avt.db.AppDatabaseModule_ProvideAppStateRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideChangeLogObjectDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideISolsaLinRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideIFeedbackRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideIHintRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideINotificationSettingsRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideIRateAppRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideIRecommendationRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideISilenceRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideIUserActivityTrackerRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideLearningProgressDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideLearningProgressRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideLearningReviewDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideLexemeDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideLexemeMeaningDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideLexemeRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideLexemeTranslationDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideSearchLexemesFtsDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideSearchRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideTagDaoFactory;
import io.avt.db.AppDatabaseModule_ProvideTagRepositoryFactory;
import io.avt.db.AppDatabaseModule_ProvideUsageExampleDaoFactory;
import io.avt.db.AppSearchDatabase;
import io.avt.db.AppStateRepository;
import io.avt.db.entity.ChangeLogObjectDao;
import io.avt.db.entity.LearningProgressDao;
import io.avt.db.entity.LearningReviewDao;
import io.avt.db.entity.LexemeDao;
import io.avt.db.entity.LexemeMeaningDao;
import io.avt.db.entity.LexemeTranslationDao;
import io.avt.db.entity.SearchLexemesFtsDao;
import io.avt.db.entity.TagDao;
import io.avt.db.entity.UsageExampleDao;
import io.avt.domain.changelog.FavoritesChangeLog;
import io.avt.domain.changelog.FavoritesChangeLogService;
import io.avt.domain.changelog.HiddenChangeLog;
import io.avt.domain.changelog.HiddenChangeLogService;
import io.avt.domain.changelog.ProgressChangeLog;
import io.avt.domain.changelog.LearningProgressChangeLogService;
import io.avt.domain.changelog.ReviewChangeLog;
import io.avt.domain.changelog.LearningReviewChangeLogService;
import io.avt.domain.changelog.SettingsChangeLog;
import io.avt.domain.changelog.SettingsChangeLogService;
import io.avt.domain.changelog.VocabularyChangeLog;
import io.avt.domain.changelog.VocabularyChangeLogService;
import io.avt.domain.datasource.ILexemeChangeLogDataSource;
import io.avt.playback.service.PlaybackService;
import io.avt.playback.service.PlaybackService_MembersInjector;
import io.avt.playback.state.PlaybackState;
import io.avt.presentation.developer.DeveloperViewModel;
import io.avt.presentation.feedback.FeedbackViewModel;
import io.avt.presentation.infopanel.InfoPanelViewModel;
import io.avt.presentation.lexeme.LexemeViewModel;
import io.avt.presentation.main.MainViewModel;
import io.avt.presentation.onboarding.OnboardingViewModel;
import io.avt.presentation.paywall.PaywallViewModel;
import io.avt.presentation.player.PlayerViewModel;
import io.avt.presentation.search.SearchViewModel;
import io.avt.presentation.settings.SettingsViewModel;
import io.avt.presentation.state.AppState;
import io.avt.presentation.trainingcompleted.TrainingCompletedViewModel;
import io.avt.presentation.vocabulary.VocabularyViewModel;
import io.avt.presentation.widget.WidgetPinningReceiver;
import io.avt.presentation.widget.WidgetProvider;
import io.avt.presentation.worker.NotificationWorker;
import io.avt.presentation.worker.RecommendationWorker;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.launch.OnActivityResumeUseCase;
import app.launch.SoundEffectService;
import app.launch.OnAppLaunchUseCase;
import app.launch.AppStateRepository2;
import app.launch.CheckLexemeUpdatesService;

import scheduler.SettingsRepository;
import scheduler.SchedulerService;

import app.playback.PlaybackModule;
import app.playback.PlaybackController;

import player.SilenceSettings;
import player.PlayerService;
import player.Player2;
import player.QueueBuilder;
import player.SilenceService;

import app.data.lexeme.EntryDao;
import app.data.lexeme.LearningDao;
import app.data.lexeme.LexemeDao2;
import app.data.lexeme.SearchDao;
import app.data.lexeme.LexemeTagDao;

import com.google.gson.Gson;

import app.lexeme3.SyncedDataFacade;
import domain.FavoritesService;
import app.lexeme3.HiddenService;
import app.lexeme3.RecommendationDataStore;
import app.lexeme3.LexemeSearchRepository;
import app.lexeme3.LearningReviewService;
import app.lexeme3.LearningService;
import domain.LexemeFacade;
import app.lexeme3.PlayerFacade;
import app.lexeme3.RecommendationService;
import app.lexeme3.ReviewScheduler;
import app.lexeme3.SearchService;
import app.lexeme3.LexemeCollectionService;
import app.lexeme3.LearningModule;
import app.lexeme3.SettingsSyncService;
import app.lexeme3.VocabularyService;

import app.activity.FeedbackService;
import app.activity.HintService;
import app.activity.FeedbackRepository;
import app.activity.HintAppRepository;
import app.activity.RateAppRepository;
import app.activity.HistoryStore;
import app.activity.RateAppService;
import app.activity.UserActivityTrackerService;

import widget.WidgetPinningReceiver_MembersInjector;
import widget.WidgetProvider_MembersInjector;

/**
 * Only builder() is public here. Every other class is a private nested type that callers reach
 * through the interface or base type it implements, such as ApplicationComponent,
 * ServiceSubcomponent or the Hilt builder types.
 */
public final class DaggerAppComponent {
    /**
     * Each call returns a fresh Builder. Two components built this way would each hold their own
     * singletons, for example two AppDatabase objects if both were used.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Application-scoped component. Each provider field is written once by initialize and later
     * read through appComponentImpl, both by SwitchingProvider and by the nested component
     * classes. Every consumer of a DoubleCheck-wrapped binding therefore sees one instance per
     * AppComponentImpl.
     */
    private static final class AppComponentImpl extends ApplicationComponent {
        private dagger.internal.Provider<LearningProgressDao> learningProgressDaoProvider;
        /**
         * Holds the LexemeCollectionService built by id 74. Several fields in this block carry
         * names unlike their types, so trace a field by the id initialize gives it rather than by
         * its name.
         */
        private dagger.internal.Provider<LexemeCollectionService> searchSuggestionServiceProvider;
        private dagger.internal.Provider<LearningReviewDao> learningReviewDaoProvider;
        /**
         * Holds the LocalizedDateFormatter of id 75, which SettingsViewModel is the one consumer
         * of.
         */
        private dagger.internal.Provider<LocalizedDateFormatter> networkStatusCheckerProvider;
        private dagger.internal.Provider<LearningDao> learningProgressRepositoryProvider;
        private dagger.internal.Provider<DataStore<PlaybackState>> playbackStateDataStoreProvider;
        private dagger.internal.Provider<GoogleAuthenticationManager> signInHelperProvider;
        /**
         * Holds the PlaybackController of id 76. Only ServiceComponentImpl reads it, to inject
         * PlaybackService.
         */
        private dagger.internal.Provider<PlaybackController> playbackStateRepositoryProvider;
        private dagger.internal.Provider<AuthenticationManager> userAccountManagerProvider;
        private dagger.internal.Provider<FirebaseDatabase> firebaseDatabaseProvider;
        private dagger.internal.Provider<Gson> serializerProvider;
        private dagger.internal.Provider<SyncEntryApi> changeLogObjectDataSourceProvider;
        private dagger.internal.Provider<ChangeLogObjectDao> changeLogObjectDaoProvider;
        private dagger.internal.Provider<EntryDao> changeLogObjectRepositoryProvider;
        private dagger.internal.Provider<ReviewChangeLog> learningReviewChangeLogProvider;
        private dagger.internal.Provider<LearningReviewService> learningReviewServiceProvider;
        private dagger.internal.Provider<ProgressChangeLog> learningProgressChangeLogProvider;
        private dagger.internal.Provider<LearningService> learningServiceProvider;
        private dagger.internal.Provider<HiddenChangeLog> hiddenChangeLogProvider;
        private dagger.internal.Provider<HiddenService> hiddenLexemeServiceProvider;
        private dagger.internal.Provider<FavoritesChangeLog> favoritesChangeLogProvider;
        private dagger.internal.Provider<FavoritesService> favoritesServiceProvider;
        private dagger.internal.Provider<VocabularyChangeLog> tagChangeLogProvider;
        private dagger.internal.Provider<VocabularyService> tagServiceProvider;
        private dagger.internal.Provider<LexemeFacade> lexemeServiceProvider;
        private dagger.internal.Provider<AppSearchDatabase> appSearchDatabaseProvider;
        private dagger.internal.Provider<SearchLexemesFtsDao> searchLexemesFtsDaoProvider;
        private dagger.internal.Provider<SearchDao> searchRepositoryProvider;
        private dagger.internal.Provider<LocaleService> networkMonitorProvider;
        private dagger.internal.Provider<LexemeSearchRepository> searchServiceProvider;
        private dagger.internal.Provider<RecommendationDataStore> recommendationRepositoryProvider;
        private dagger.internal.Provider<RecommendationService> recommendationServiceProvider;
        /**
         * Typed Object because it holds the anonymous WorkerAssistedFactory of id 19.
         * workerFactories casts it to a raw Provider to fit the map's value type.
         */
        private dagger.internal.Provider<Object> recommendationWorkerFactoryProvider;
        private dagger.internal.Provider<AppDatabase> appDatabaseProvider;
        private dagger.internal.Provider<SettingsChangeLog> settingsChangeLogProvider;
        private dagger.internal.Provider<TagDao> tagDaoProvider;
        private dagger.internal.Provider<SilenceSettings> silenceRepositoryProvider;
        private dagger.internal.Provider<LexemeTagDao> tagRepositoryProvider;
        private dagger.internal.Provider<SilenceService> silenceServiceProvider;
        private dagger.internal.Provider<LexemeDao> lexemeDaoProvider;
        private dagger.internal.Provider<SettingsSyncService> settingsSyncServiceProvider;
        private dagger.internal.Provider<LexemeMeaningDao> lexemeMeaningDaoProvider;
        private dagger.internal.Provider<ILexemeChangeLogDataSource> lexemeChangeLogDataSourceProvider;
        private dagger.internal.Provider<UsageExampleDao> usageExampleDaoProvider;
        private dagger.internal.Provider<CheckLexemeUpdatesService> lexemeUpdateServiceProvider;
        private dagger.internal.Provider<LexemeTranslationDao> lexemeTranslationDaoProvider;
        private dagger.internal.Provider<SoundEffectService> appLaunchHelperProvider;
        private dagger.internal.Provider<DataStore<AppState>> appStateDataStoreProvider;
        private dagger.internal.Provider<Player2> playerConnectionProvider;
        private dagger.internal.Provider<AppStateRepository2> appStateStoreProvider;
        private dagger.internal.Provider<PlayerService> playerProvider;
        private dagger.internal.Provider<ClockSource> appStateObserverProvider;
        private dagger.internal.Provider<PlayerFacade> playerControllerProvider;
        private dagger.internal.Provider<LexemeDao2> lexemeRepositoryProvider;
        private dagger.internal.Provider<OnAppLaunchUseCase> appLaunchUseCaseProvider;
        private dagger.internal.Provider<ISolsaLinRepository> solsaLinRepositoryProvider;
        private dagger.internal.Provider<HintAppRepository> hintRepositoryProvider;
        private dagger.internal.Provider<Application> applicationProvider;
        private dagger.internal.Provider<HintService> hintServiceProvider;
        private dagger.internal.Provider<Context> contextProvider;
        private dagger.internal.Provider<SettingsRepository> notificationSettingsRepositoryProvider;
        private dagger.internal.Provider<PurchasesService> purchaseServiceProvider;
        private dagger.internal.Provider<SchedulerService> notificationSettingsServiceProvider;
        private dagger.internal.Provider<SolsaLinService> solsaLinServiceProvider;
        private dagger.internal.Provider<OnActivityResumeUseCase> activityResumeUseCaseProvider;
        private dagger.internal.Provider<NotificationHelper> notificationHelperProvider;
        private dagger.internal.Provider<RateAppRepository> rateAppRepositoryProvider;
        private dagger.internal.Provider<HistoryStore> userActivityTrackerRepositoryProvider;
        private dagger.internal.Provider<FeedbackApi> feedbackDataSourceProvider;
        private dagger.internal.Provider<UserActivityTrackerService> userActivityTrackerProvider;
        private dagger.internal.Provider<FeedbackRepository> feedbackRepositoryProvider;
        /**
         * Same arrangement as recommendationWorkerFactoryProvider, but for id 0, the
         * NotificationWorker factory.
         */
        private dagger.internal.Provider<Object> notificationWorkerFactoryProvider;
        private dagger.internal.Provider<FeedbackService> feedbackServiceProvider;
        private dagger.internal.Provider<FirebaseLexemeDataSourceLocalCache> lexemeDataSourceLocalCacheProvider;
        private dagger.internal.Provider<AnalyticsTracker> analyticsProvider;
        private dagger.internal.Provider<LexemeApi> lexemeDataSourceProvider;
        /**
         * Holds the NetworkStatusProvider from id 72, which InfoPanelViewModel and PlayerViewModel
         * read.
         */
        private dagger.internal.Provider<NetworkStatusProvider> audioHelperProvider;
        private dagger.internal.Provider<ReviewScheduler> reviewSchedulerProvider;
        private dagger.internal.Provider<RateAppService> rateAppServiceProvider;
        /**
         * Self reference handed to every SwitchingProvider and builder. The nested classes are
         * static, so this field is how they reach the provider fields.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Kept for the direct provideContext calls that bypass contextProvider. These are in ids
         * 4, 12, 23, 48, 60, 72 and 77, in coroutineScope, and in the Main, Player and Settings
         * view models.
         */
        private final ApplicationContextModule applicationContextModule;
        /**
         * Passed as the first argument to every BackendModule factory call, which are ids 22, 23,
         * 33, 34, 57 and 69.
         */
        private final BackendModule backendModule;

        /**
         * Returns a new AppStateRepository on each call, each over the one DataStore<AppState>
         * from id 12. Its eight callers (ids 13, 18, 50, 54, 63, 65, 67 and 70) are each
         * DoubleCheck-wrapped, so the graph ends up with eight AppStateRepository objects sharing
         * that store. These are distinct from the AppStateRepository2 of id 11.
         */
        private AppStateRepository appStateRepository() {
            return new AppStateRepository(appStateDataStoreProvider.get());
        }

        /**
         * Not cached here. Each consumer triggers its own provideScope call with the application
         * Context, so whether consumers share one scope is decided by provideScope. For example,
         * building a SettingsViewModel calls this once, and building a LexemeViewModel calls it
         * once more.
         */
        private CoroutineScope coroutineScope() {
            return InfrastructureModule.INSTANCE.provideScope(
                    ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * One of six change-log builders (favorites, vocabulary, learning progress, learning
         * review, settings, hidden) that take the same five inputs. These are the
         * AuthenticationManager of id 31, the remote SyncEntryApi of id 33, the local EntryDao of
         * id 36, the ClockSource of id 10 and a scope. This one is reached only through id 42,
         * whose DoubleCheck keeps its result single.
         */
        private FavoritesChangeLogService favoritesChangeLogService() {
            return new FavoritesChangeLogService(userAccountManagerProvider.get(), changeLogObjectDataSourceProvider.get(),
                    changeLogObjectRepositoryProvider.get(), appStateObserverProvider.get(), coroutineScope());
        }

        /**
         * Reached only through id 44, whose cached result is the VocabularyChangeLog that
         * VocabularyService receives.
         */
        private VocabularyChangeLogService tagChangeLogService() {
            return new VocabularyChangeLogService(userAccountManagerProvider.get(), changeLogObjectDataSourceProvider.get(),
                    changeLogObjectRepositoryProvider.get(), appStateObserverProvider.get(), coroutineScope());
        }

        /**
         * The map it receives holds providers, not factories, so creating the HiltWorkerFactory
         * builds neither worker factory nor any service behind them. Those appear only when a
         * worker of a registered class is requested.
         */
        private HiltWorkerFactory hiltWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
        }

        /**
         * Unscoped, but its only caller is case 59, and PlayerService is DoubleCheck-wrapped, so this
         * runs once.
         */
        private QueueBuilder queueBuilder() {
            return LearningModule.INSTANCE.providePlaybackTrackMapper(appStateObserverProvider.get());
        }

        /**
         * Only assigns providers and builds nothing, because each SwitchingProvider reads the
         * fields it needs at get() time. Assignment order therefore does not decide build order.
         * What matters is that every field is set before the first get(), which holds because this
         * runs inside the constructor. For example, id 2 reads tagDaoProvider, and it would still
         * resolve if that field were assigned after it.
         */
        private void initialize(ApplicationContextModule applicationContextModuleParam, BackendModule backendModuleParam) {
            // DoubleCheck locks on the first get(), stores the result, and returns that same
            // object to every later caller on any thread.
            appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            tagDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            tagRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            lexemeDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            lexemeMeaningDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            usageExampleDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            lexemeTranslationDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            appStateDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            appStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            appStateObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            lexemeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            // Id 13 calls appStateRepository(), so this singleton wraps its own AppStateRepository
            // over the shared app state store.
            solsaLinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            // The context binding reuses the application instance.
            contextProvider = DoubleCheck.provider(
                    (dagger.internal.Provider) (applicationProvider = new SwitchingProvider<>(appComponentImpl, 15)));
            // PurchasesService, NotificationHelper, AuthenticationManager and
            // SchedulerService read their Context through contextProvider, which is the
            // Application from case 15. The database, both data stores, the audio helper and the
            // player connection call provideContext on the module directly instead.
            purchaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            // Id 1 builds SolsaLinService from ids 2, 5, 10, 13 and 14. Those fields are all
            // assigned above by this point, though the lazy lookups would not require it.
            solsaLinServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
            userActivityTrackerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
            userActivityTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
            // SingleCheck caches the first result like DoubleCheck but without a lock, so two
            // threads racing on the first get() could each build a factory object. Only the
            // anonymous factory is built at that point, and it holds no services until create()
            // runs.
            notificationWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            // Id 23, the local cache, is assigned just before id 22, the LexemeApi that takes it
            // as input.
            lexemeDataSourceLocalCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
            lexemeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
            reviewSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
            // Ids 27 and 28 are the two learning DAOs behind id 26, the LearningDao that
            // LearningService and LearningReviewService both read.
            learningProgressDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
            learningReviewDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
            learningProgressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
            // Id 32 comes from provideRetryPolicy and is typed GoogleAuthenticationManager. It
            // feeds the AuthenticationManager of id 31 and is also injected into MainActivity.
            signInHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
            userAccountManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 31));
            // Ids 34 and 35 feed id 33, the SyncEntryApi that all six change-log services receive.
            firebaseDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 34));
            serializerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 35));
            changeLogObjectDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
            // Id 37 is the ChangeLogObjectDao behind id 36, the EntryDao each change-log service
            // receives.
            changeLogObjectDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 37));
            changeLogObjectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 36));
            learningReviewChangeLogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 30));
            learningReviewServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 29));
            learningProgressChangeLogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 38));
            learningServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
            hiddenChangeLogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 40));
            hiddenLexemeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 39));
            favoritesChangeLogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 42));
            favoritesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 41));
            tagChangeLogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 44));
            tagServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 43));
            lexemeServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
            // The search chain (ids 48, 47, 46) runs on the AppSearchDatabase that id 48 opens,
            // which is a separate object from the AppDatabase of id 4.
            appSearchDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 48));
            searchLexemesFtsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 47));
            searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 46));
            // Id 49, typed LocaleService, takes no inputs. Many view models, SearchService,
            // SettingsSyncService, id 75 and MainActivity read it.
            networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 49));
            searchServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 45));
            recommendationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 50));
            recommendationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
            recommendationWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
            // Ids 52 to 54 feed id 51, the SettingsSyncService that SyncedDataFacade receives.
            settingsChangeLogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 52));
            silenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 54));
            silenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 53));
            settingsSyncServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 51));
            // Id 57 comes from BackendModule alone. Id 56 pairs it with the app state store, the
            // LexemeFacade, the account manager and the database.
            lexemeChangeLogDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 57));
            lexemeUpdateServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 56));
            // Ids 58 to 61 are the sound, player connection, PlayerService and PlayerFacade
            // bindings. OnAppLaunchUseCase (id 55) receives three of these directly, and Player2
            // only through PlayerService.
            appLaunchHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 58));
            playerConnectionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 60));
            playerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 59));
            playerControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 61));
            appLaunchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 55));
            // Ids 62 to 66 cover hints, notification scheduling and activity resume.
            // OnAppLaunchUseCase does not reach them even transitively, so each is built by its
            // first consumer among the view models, the widget receiver and MainActivity.
            hintRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 63));
            hintServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 62));
            notificationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 65));
            notificationSettingsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 64));
            activityResumeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 66));
            // Ids 67 to 77 cover rating, feedback, analytics, the audio helper, suggestions, date
            // formatting and playback state. The launch graph does not reach them, so each is
            // built when a view model or service first asks for it.
            rateAppRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 67));
            feedbackDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 69));
            feedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 70));
            feedbackServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 68));
            analyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 71));
            audioHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 72));
            rateAppServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 73));
            searchSuggestionServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 74));
            networkStatusCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 75));
            // Id 77 opens its own DataStore<PlaybackState> with the module Context, and id 76
            // wraps that store as the PlaybackController.
            playbackStateDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 77));
            playbackStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 76));
        }

        /**
         * Calling appLaunchUseCaseProvider.get() here builds OnAppLaunchUseCase and, transitively,
         * the AppDatabase, PlayerService, Player2, PlayerFacade, CheckLexemeUpdatesService and
         * UserActivityTrackerService. All of them exist as soon as the application is injected, before
         * any activity starts.
         */
        private AvtApplication injectAvtApplicationMembers(AvtApplication application) {
            // Set first. hiltWorkerFactory() makes a new HiltWorkerFactory on every call and this
            // is its only caller, so the application receives the only instance this component
            // creates.
            AvtApplicationMembersInjector.injectWorkerFactory(application, hiltWorkerFactory());
            // SyncedDataFacade has no provider field, so the instance injected here differs from
            // the one each SettingsViewModel receives in case 9.
            AvtApplicationMembersInjector.injectSyncedDataFacade(application, dataSyncService());
            // Runs last, so if building the launch graph throws, the worker factory and
            // SyncedDataFacade have already been set on the application.
            AvtApplicationMembersInjector.injectOnAppLaunchUseCase(application, appLaunchUseCaseProvider.get());
            return application;
        }

        private WidgetPinningReceiver injectWidgetPinningReceiverMembers(WidgetPinningReceiver receiver) {
            // The HintService of id 62 rests on its own AppStateRepository from id 63.
            WidgetPinningReceiver_MembersInjector.injectHintService(receiver, hintServiceProvider.get());
            // Each injection makes a fresh provideScope call, so the scope is not cached with the
            // hint service.
            WidgetPinningReceiver_MembersInjector.injectCoroutineScope(receiver, coroutineScope());
            return receiver;
        }

        private WidgetProvider injectWidgetProviderMembers(WidgetProvider provider) {
            // If a widget is injected before the application graph exists, these three get() calls
            // build SolsaLinService, the ClockSource chain and the LearningService graph right
            // here. Otherwise they return cached objects.
            WidgetProvider_MembersInjector.injectSolsaLinService(provider, solsaLinServiceProvider.get());
            WidgetProvider_MembersInjector.injectDateProvider(provider, appStateObserverProvider.get());
            WidgetProvider_MembersInjector.injectLearningService(provider, learningServiceProvider.get());
            return provider;
        }

        /**
         * Reached only through id 38, whose cached ProgressChangeLog LearningService receives.
         */
        private LearningProgressChangeLogService learningProgressChangeLogService() {
            return new LearningProgressChangeLogService(userAccountManagerProvider.get(), changeLogObjectDataSourceProvider.get(),
                    changeLogObjectRepositoryProvider.get(), appStateObserverProvider.get(), coroutineScope());
        }

        /**
         * Reached only through id 30, whose cached ReviewChangeLog LearningReviewService receives.
         */
        private LearningReviewChangeLogService learningReviewChangeLogService() {
            return new LearningReviewChangeLogService(userAccountManagerProvider.get(), changeLogObjectDataSourceProvider.get(),
                    changeLogObjectRepositoryProvider.get(), appStateObserverProvider.get(), coroutineScope());
        }

        /**
         * Unscoped, but its one caller is id 29, whose DoubleCheck makes the LearningReviewService
         * single. LearningService and SyncedDataFacade both receive that one instance.
         */
        private LearningReviewService learningReviewService() {
            return new LearningReviewService(learningProgressRepositoryProvider.get(), learningReviewChangeLogProvider.get(),
                    appStateObserverProvider.get(), coroutineScope());
        }

        /**
         * Reached only through id 24. On an empty cache, a first get() there builds id 25, which
         * pulls in 10, 11 and 12. It then builds id 5 (pulling 6, 4, 7, 8 and 9) and id 26 (27 and
         * 28). Next comes id 29, which builds 30; 30 builds 31 with 15, 32 and 14, then 33 with
         * 35, then 36 with 37. Finally id 38 reuses the cached 31, 33 and 36.
         */
        private LearningService learningService() {
            return new LearningService(reviewSchedulerProvider.get(), lexemeRepositoryProvider.get(),
                    learningProgressRepositoryProvider.get(), appStateObserverProvider.get(),
                    learningReviewServiceProvider.get(), learningProgressChangeLogProvider.get(), coroutineScope());
        }

        /**
         * Reached only through id 21. Besides ids 5, 22 and 24, it takes the tag, SolsaLin,
         * favorites and hidden services (ids 43, 1, 41 and 39), and each of these reads the tag
         * repository of id 2. The first of them to be built therefore builds ids 2 and 3, while
         * the AppDatabase already exists from id 5.
         */
        private LexemeFacade lexemeService() {
            return new LexemeFacade(lexemeRepositoryProvider.get(), lexemeDataSourceProvider.get(), learningServiceProvider.get(),
                    tagServiceProvider.get(), solsaLinServiceProvider.get(), favoritesServiceProvider.get(),
                    hiddenLexemeServiceProvider.get(), coroutineScope());
        }

        /**
         * Keys are worker class names and must equal the class name HiltWorkerFactory is asked
         * for. A key that no longer matches its worker class leaves that worker without a factory
         * here. ImmutableMap.of rejects a repeated key with IllegalArgumentException. The raw
         * casts bridge the Object-typed provider fields to the map's value type.
         */
        private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
            return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
                    "io.avt.presentation.worker.NotificationWorker", (Provider) notificationWorkerFactoryProvider,
                    "io.avt.presentation.worker.RecommendationWorker", (Provider) recommendationWorkerFactoryProvider);
        }

        /**
         * Returns a new SearchService on each call over the cached ids 46 and 49. Its callers are
         * id 45, SearchViewModel and VocabularyViewModel, and only the result taken by id 45 is
         * cached.
         */
        private SearchService searchService() {
            return new SearchService(searchRepositoryProvider.get(), networkMonitorProvider.get());
        }

        /**
         * Reached only through id 52, whose cached SettingsChangeLog SettingsSyncService receives.
         */
        private SettingsChangeLogService settingsChangeLogService() {
            return new SettingsChangeLogService(userAccountManagerProvider.get(), changeLogObjectDataSourceProvider.get(),
                    changeLogObjectRepositoryProvider.get(), appStateObserverProvider.get(), coroutineScope());
        }

        /**
         * Unscoped; all six arguments are the shared singletons, the LearningService and
         * LearningReviewService included, so it syncs the same services the screens use.
         */
        private SyncedDataFacade dataSyncService() {
            // settingsSyncServiceProvider.get() is the heaviest argument. Id 51 needs
            // SolsaLinService and RecommendationService, so the first call here can build most of
            // the lexeme, tag and search graph.
            return new SyncedDataFacade(favoritesServiceProvider.get(), tagServiceProvider.get(), learningServiceProvider.get(),
                    learningReviewServiceProvider.get(), hiddenLexemeServiceProvider.get(), settingsSyncServiceProvider.get());
        }

        /**
         * Reached only through id 40, whose cached HiddenChangeLog HiddenService receives.
         */
        private HiddenChangeLogService hiddenChangeLogService() {
            return new HiddenChangeLogService(userAccountManagerProvider.get(), changeLogObjectDataSourceProvider.get(),
                    changeLogObjectRepositoryProvider.get(), appStateObserverProvider.get(), coroutineScope());
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Returns a new builder on each call. Its service() must be set before build(), or
            // build() throws.
            return new ServiceComponentBuilderImpl(appComponentImpl);
        }

        @Override
        public LocaleService getLocaleService() {
            // Exposes the id 49 singleton, the same object the view models, SearchService and
            // MainActivity receive.
            return networkMonitorProvider.get();
        }

        @Override
        public void injectWidgetProvider(WidgetProvider provider) {
            // Each call re-reads the singletons, so injecting a second widget hands it the same
            // SolsaLinService, ClockSource and LearningService.
            injectWidgetProviderMembers(provider);
        }

        @Override
        public void injectApplication(AvtApplication application) {
            // Each call runs the full member injection again. After the first time, the launch use
            // case comes back from cache, while a new HiltWorkerFactory and SyncedDataFacade are
            // built.
            injectAvtApplicationMembers(application);
        }

        @Override
        public void injectWidgetPinningReceiver(WidgetPinningReceiver receiver) {
            // Each call gives the receiver a new coroutineScope() result, while the hint service
            // stays cached.
            injectWidgetPinningReceiverMembers(receiver);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder on each call. Each retained component it builds gets its own
            // ActivityRetainedLifecycle while sharing this component's singletons.
            return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        /**
         * Modules are stored before initialize runs. Initialize itself builds nothing, so nothing
         * reads the modules until a first get().
         */
        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam, BackendModule backendModuleParam) {
            applicationContextModule = applicationContextModuleParam;
            backendModule = backendModuleParam;
            initialize(applicationContextModuleParam, backendModuleParam);
        }

        // Creates the singleton binding selected by id.
        private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            /**
             * Back-reference used to read the provider fields at get() time.
             */
            private final AppComponentImpl appComponentImpl;
            /**
             * Selects the switch case. The value must match the type the wrapping field expects:
             * the (T) cast is unchecked, so a mismatch fails with ClassCastException only where
             * the caller uses the result.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImplParam, int idParam) {
                appComponentImpl = appComponentImplParam;
                id = idParam;
            }

            @Override
            public T get() {
                // Each case builds one binding. Inputs come through the component's provider
                // fields, so cached ones are reused and missing ones are built recursively before
                // this case's constructor or module call runs.
                switch (id) {
                    case 0:
                        // This assisted factory reads the singletons on each create() call, not
                        // when the factory is made. Registering it with the worker factory
                        // therefore does not build SolsaLinService or the graph behind it.
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public NotificationWorker create(Context context, WorkerParameters parameters) {
                                // A new NotificationWorker is made on each create() call. The
                                // three services passed in are the cached singletons of ids 1, 16
                                // and 17.
                                return new NotificationWorker(context, parameters,
                                        SwitchingProvider.this.appComponentImpl.solsaLinServiceProvider.get(),
                                        SwitchingProvider.this.appComponentImpl.notificationHelperProvider.get(),
                                        SwitchingProvider.this.appComponentImpl.userActivityTrackerProvider.get());
                            }
                        };
                    case 1:
                        // SolsaLinService pulls in the tag and lexeme repositories, and
                        // through case 5 the four lexeme DAOs and the AppStateObserver. Its first
                        // get() therefore opens the AppDatabase.
                        return (T) new SolsaLinService(appComponentImpl.tagRepositoryProvider.get(),
                                appComponentImpl.lexemeRepositoryProvider.get(), appComponentImpl.appStateObserverProvider.get(),
                                appComponentImpl.solsaLinRepositoryProvider.get(), appComponentImpl.purchaseServiceProvider.get());
                    // Tag repository over the tag DAO of id 3. SolsaLinService,
                    // RecommendationService, HiddenService, FavoritesService, VocabularyService
                    // and PlayerService all read this one instance.
                    case 2:
                        return (T) AppDatabaseModule_ProvideTagRepositoryFactory.provideTagRepository(appComponentImpl.tagDaoProvider.get());
                    case 3:
                        return (T) AppDatabaseModule_ProvideTagDaoFactory.provideTagDao(appComponentImpl.appDatabaseProvider.get());
                    case 4:
                        // This one AppDatabase backs every DAO case (3, 6 to 9, 27, 28 and 37). It
                        // is also passed whole to OnAppLaunchUseCase, CheckLexemeUpdatesService,
                        // OnActivityResumeUseCase and MainViewModel.
                        return (T) AppDatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 5:
                        // Lexeme repository built from the four lexeme DAOs and the ClockSource.
                        // The DAOs share the AppDatabase of id 4, so the first DAO get() opens it
                        // and the other three reuse it.
                        return (T) AppDatabaseModule_ProvideLexemeRepositoryFactory.provideLexemeRepository(appComponentImpl.lexemeDaoProvider.get(),
                                appComponentImpl.lexemeMeaningDaoProvider.get(), appComponentImpl.usageExampleDaoProvider.get(),
                                appComponentImpl.lexemeTranslationDaoProvider.get(), appComponentImpl.appStateObserverProvider.get());
                    case 6:
                        return (T) AppDatabaseModule_ProvideLexemeDaoFactory.provideLexemeDao(appComponentImpl.appDatabaseProvider.get());
                    case 7:
                        return (T) AppDatabaseModule_ProvideLexemeMeaningDaoFactory.provideLexemeMeaningDao(appComponentImpl.appDatabaseProvider.get());
                    case 8:
                        return (T) AppDatabaseModule_ProvideUsageExampleDaoFactory.provideUsageExampleDao(appComponentImpl.appDatabaseProvider.get());
                    case 9:
                        return (T) AppDatabaseModule_ProvideLexemeTranslationDaoFactory.provideLexemeTranslationDao(appComponentImpl.appDatabaseProvider.get());
                    case 10:
                        // The observer wraps the AppStateRepository2 from case 11, which is built from
                        // the DataStore of case 12. Nearly every service and repository here
                        // depends on this chain.
                        return (T) InfrastructureModule.INSTANCE.provideClockSource(appComponentImpl.appStateStoreProvider.get());
                    case 11:
                        // AppStateRepository2 built from the DataStore of id 12. Besides the
                        // ClockSource, it is passed directly to ids 56, 59 and 66 and to the
                        // Developer, InfoPanel, Main and Onboarding view models.
                        return (T) AppDatabaseModule_ProvideAppStateRepositoryFactory.provideAppStateRepository(appComponentImpl.appStateDataStoreProvider.get());
                    case 12:
                        // Opens the DataStore<AppState> with the module Context directly. It backs
                        // id 11 and every appStateRepository() call.
                        return (T) AppDatabaseModule_ProvideAppStateDataStoreFactory.provideAppStateDataStore(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 13:
                        // Built over a fresh AppStateRepository from appStateRepository(), cached
                        // here once.
                        return (T) AppDatabaseModule_ProvideISolsaLinRepositoryFactory.provideISolsaLinRepository(appComponentImpl.appStateRepository());
                    case 14:
                        // Read by SolsaLinService, AuthenticationManager, FavoritesService,
                        // PlayerFacade and several view models, so whichever of them is built
                        // first also builds this.
                        return (T) new PurchasesService(appComponentImpl.contextProvider.get());
                    case 15:
                        // applicationProvider holds this unwrapped, so only the contextProvider
                        // wrapper stores the result.
                        return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule);
                    case 16:
                        // Typed NotificationHelper, from provideConnectivityMonitor. It is given
                        // to NotificationWorker and MainActivity.
                        return (T) InfrastructureModule.INSTANCE.provideConnectivityMonitor(appComponentImpl.contextProvider.get());
                    case 17:
                        // UserActivityTrackerService built from id 18 and the ClockSource.
                        // NotificationWorker, OnAppLaunchUseCase, RateAppService and the Main and
                        // Player view models all share it.
                        return (T) LearningModule.INSTANCE.provideHistoryRepository(
                                appComponentImpl.userActivityTrackerRepositoryProvider.get(), appComponentImpl.appStateObserverProvider.get());
                    case 18:
                        return (T) AppDatabaseModule_ProvideIUserActivityTrackerRepositoryFactory.provideIUserActivityTrackerRepository(appComponentImpl.appStateRepository());
                    case 19:
                        // Like id 0, this factory reads its service inside create(), so only the
                        // first RecommendationWorker creation builds id 20 and the graph behind
                        // it.
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public RecommendationWorker create(Context context, WorkerParameters parameters) {
                                return new RecommendationWorker(context, parameters,
                                        SwitchingProvider.this.appComponentImpl.recommendationServiceProvider.get());
                            }
                        };
                    case 20:
                        // RecommendationService depends on LexemeFacade and LexemeSearchRepository, so
                        // its first get() builds nearly the whole learning, tag and search graph.
                        // RecommendationWorker, SettingsSyncService, LexemeCollectionService and
                        // several view models all share this one instance.
                        return (T) new RecommendationService(appComponentImpl.lexemeServiceProvider.get(),
                                appComponentImpl.searchServiceProvider.get(), appComponentImpl.tagRepositoryProvider.get(),
                                appComponentImpl.recommendationRepositoryProvider.get(), appComponentImpl.appStateObserverProvider.get());
                    case 21:
                        // The module method receives a fully built LexemeFacade and binds it as
                        // LexemeRepository2. The DoubleCheck around id 21 is what makes that binding
                        // a singleton, even though lexemeService() itself is unscoped.
                        return (T) LearningModule.INSTANCE.bindSessionService(appComponentImpl.lexemeService());
                    case 22:
                        // LexemeApi built around the local cache of id 23. LexemeFacade is the one
                        // binding here that takes it.
                        return (T) BackendModule_ProvideLexemeDataSourceFactory.provideLexemeDataSource(appComponentImpl.backendModule,
                                appComponentImpl.lexemeDataSourceLocalCacheProvider.get());
                    case 23:
                        // The local cache takes the module Context directly rather than going
                        // through contextProvider.
                        return (T) BackendModule_ProvideLexemeDataSourceLocalCacheFactory.provideLexemeDataSourceLocalCache(appComponentImpl.backendModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 24:
                        // Wraps the LearningService from learningService(). The cached result goes
                        // to LexemeFacade, SyncedDataFacade, WidgetProvider, PlaybackService and
                        // the Lexeme and TrainingCompleted view models.
                        return (T) LearningModule.INSTANCE.bindPlaybackService(appComponentImpl.learningService());
                    case 25:
                        // ReviewScheduler depends on the ClockSource alone, so building it first
                        // builds ids 10, 11 and 12.
                        return (T) LearningModule.INSTANCE.provideReviewScheduler(appComponentImpl.appStateObserverProvider.get());
                    case 26:
                        // Combines the ClockSource with the progress and review DAOs.
                        // LearningService and LearningReviewService both receive this one
                        // LearningDao.
                        return (T) AppDatabaseModule_ProvideLearningProgressRepositoryFactory.provideLearningProgressRepository(
                                appComponentImpl.appStateObserverProvider.get(), appComponentImpl.learningProgressDaoProvider.get(),
                                appComponentImpl.learningReviewDaoProvider.get());
                    case 27:
                        return (T) AppDatabaseModule_ProvideLearningProgressDaoFactory.provideLearningProgressDao(appComponentImpl.appDatabaseProvider.get());
                    case 28:
                        return (T) AppDatabaseModule_ProvideLearningReviewDaoFactory.provideLearningReviewDao(appComponentImpl.appDatabaseProvider.get());
                    case 29:
                        return (T) LearningModule.INSTANCE.bindProgressSyncService(appComponentImpl.learningReviewService());
                    case 30:
                        return (T) LearningModule.INSTANCE.bindLearningReviewChangeLog(
                                appComponentImpl.learningReviewChangeLogService());
                    case 31:
                        // Takes contextProvider's Application, the id 32 binding and
                        // PurchasesService, so its first get() also builds ids 15, 32 and 14. The
                        // six change-log services, CheckLexemeUpdatesService and several view
                        // models share it.
                        return (T) new AuthenticationManager(appComponentImpl.contextProvider.get(), appComponentImpl.signInHelperProvider.get(),
                                appComponentImpl.purchaseServiceProvider.get(), appComponentImpl.coroutineScope());
                    case 32:
                        // Takes no inputs. The result is typed GoogleAuthenticationManager.
                        return (T) InfrastructureModule.INSTANCE.provideRetryPolicy();
                    case 33:
                        // The module receives firebaseDatabaseProvider itself rather than its
                        // value, so building this data source does not run id 34. The
                        // FirebaseDatabase is made only when that provider's get() is first
                        // called.
                        return (T) BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory.provideFirebaseChangeLogObjectDataSource(
                                appComponentImpl.backendModule, appComponentImpl.firebaseDatabaseProvider,
                                appComponentImpl.serializerProvider.get());
                    case 34:
                        // Depends on backendModule alone.
                        return (T) BackendModule_ProvideFirebaseDatabaseFactory.provideFirebaseDatabase(appComponentImpl.backendModule);
                    case 35:
                        // One Gson instance serves both the remote data source (id 33) and the
                        // local change-log repository (id 36).
                        return (T) InfrastructureModule.INSTANCE.provideGson();
                    case 36:
                        // Combines the change-log DAO of id 37 with the shared Gson of id 35.
                        return (T) AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory.provideChangeLogObjectRepository(
                                appComponentImpl.changeLogObjectDaoProvider.get(), appComponentImpl.serializerProvider.get());
                    case 37:
                        return (T) AppDatabaseModule_ProvideChangeLogObjectDaoFactory.provideChangeLogObjectDao(appComponentImpl.appDatabaseProvider.get());
                    case 38:
                        return (T) LearningModule.INSTANCE.bindLearningProgressChangeLog(
                                appComponentImpl.learningProgressChangeLogService());
                    case 39:
                        // Needs the tag repository and the HiddenChangeLog of id 40, which brings
                        // in the change-log inputs of ids 31, 33 and 36 if they are not yet built.
                        return (T) new HiddenService(appComponentImpl.tagRepositoryProvider.get(),
                                appComponentImpl.hiddenChangeLogProvider.get(), appComponentImpl.coroutineScope());
                    case 40:
                        return (T) LearningModule.INSTANCE.bindReviewChangeLogService(appComponentImpl.hiddenChangeLogService());
                    case 41:
                        return (T) new FavoritesService(appComponentImpl.tagRepositoryProvider.get(), appComponentImpl.lexemeRepositoryProvider.get(),
                                appComponentImpl.favoritesChangeLogProvider.get(), appComponentImpl.purchaseServiceProvider.get(),
                                appComponentImpl.coroutineScope());
                    case 42:
                        return (T) LearningModule.INSTANCE.bindChangeLogService(appComponentImpl.favoritesChangeLogService());
                    case 43:
                        // Shares the tag and lexeme repositories with FavoritesService and takes
                        // its change log from id 44.
                        return (T) new VocabularyService(appComponentImpl.tagRepositoryProvider.get(), appComponentImpl.lexemeRepositoryProvider.get(), appComponentImpl.tagChangeLogProvider.get(),
                                appComponentImpl.coroutineScope());
                    case 44:
                        return (T) LearningModule.INSTANCE.bindChangeLogRepository(appComponentImpl.tagChangeLogService());
                    case 45:
                        // The LexemeSearchRepository held here is separate from the SearchService objects
                        // that searchService() hands directly to the search and vocabulary view
                        // models.
                        return (T) LearningModule.INSTANCE.bindLexemeSearchRepository(appComponentImpl.searchService());
                    case 46:
                        return (T) AppDatabaseModule_ProvideSearchRepositoryFactory.provideSearchRepository(appComponentImpl.searchLexemesFtsDaoProvider.get());
                    case 47:
                        return (T) AppDatabaseModule_ProvideSearchLexemesFtsDaoFactory.provideSearchLexemesFtsDao(appComponentImpl.appSearchDatabaseProvider.get());
                    case 48:
                        // Opens the AppSearchDatabase with the module Context directly. The FTS
                        // DAO of id 47 is its one reader.
                        return (T) AppDatabaseModule_ProvideAppSearchDatabaseFactory.provideAppSearchDatabase(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 49:
                        // Takes no inputs; the result is typed LocaleService.
                        return (T) InfrastructureModule.INSTANCE.provideSessionStore();
                    case 50:
                        // RecommendationDataStore over its own AppStateRepository.
                        return (T) AppDatabaseModule_ProvideIRecommendationRepositoryFactory.provideIRecommendationRepository(appComponentImpl.appStateRepository());
                    case 51:
                        // Needs id 20, so its first get() also builds the RecommendationService
                        // graph if nothing has yet.
                        return (T) new SettingsSyncService(appComponentImpl.solsaLinServiceProvider.get(),
                                appComponentImpl.networkMonitorProvider.get(), appComponentImpl.settingsChangeLogProvider.get(),
                                appComponentImpl.silenceServiceProvider.get(), appComponentImpl.recommendationServiceProvider.get(),
                                appComponentImpl.coroutineScope());
                    case 52:
                        return (T) LearningModule.INSTANCE.bindChangeLogStore(appComponentImpl.settingsChangeLogService());
                    case 53:
                        // SilenceService over the SilenceSettings of id 54. PlayerFacade,
                        // SettingsSyncService and PlaybackService share it.
                        return (T) new SilenceService(appComponentImpl.silenceRepositoryProvider.get());
                    case 54:
                        return (T) AppDatabaseModule_ProvideISilenceRepositoryFactory.provideISilenceRepository(appComponentImpl.appStateRepository());
                    case 55:
                        // OnAppLaunchUseCase sits at the top of the launch graph. Its first get()
                        // builds the database, the lexeme update service, the player and the
                        // player controller together with everything they depend on.
                        return (T) new OnAppLaunchUseCase(appComponentImpl.appDatabaseProvider.get(), appComponentImpl.userActivityTrackerProvider.get(),
                                appComponentImpl.lexemeUpdateServiceProvider.get(), appComponentImpl.appLaunchHelperProvider.get(),
                                appComponentImpl.playerProvider.get(), appComponentImpl.playerControllerProvider.get(),
                                appComponentImpl.coroutineScope());
                    case 56:
                        // CheckLexemeUpdatesService depends on lexemeServiceProvider, so constructing it
                        // also constructs the LexemeFacade graph.
                        return (T) new CheckLexemeUpdatesService(appComponentImpl.lexemeChangeLogDataSourceProvider.get(),
                                appComponentImpl.appStateStoreProvider.get(), appComponentImpl.lexemeServiceProvider.get(),
                                appComponentImpl.userAccountManagerProvider.get(), appComponentImpl.appDatabaseProvider.get(),
                                appComponentImpl.coroutineScope());
                    case 57:
                        // Built from backendModule alone. CheckLexemeUpdatesService is its one
                        // consumer.
                        return (T) BackendModule_ProvideLexemeChangeLogDataSourceFactory.provideLexemeChangeLogDataSource(appComponentImpl.backendModule);
                    case 58:
                        // Has no dependencies. The DoubleCheck still keeps the single instance
                        // that OnAppLaunchUseCase receives.
                        return (T) new SoundEffectService();
                    case 59:
                        // PlayerService takes the shared Player2 and repositories, plus its own
                        // QueueBuilder from queueBuilder().
                        return (T) LearningModule.INSTANCE.providePlaybackRepository(appComponentImpl.appStateStoreProvider.get(),
                                appComponentImpl.playerConnectionProvider.get(), appComponentImpl.lexemeRepositoryProvider.get(),
                                appComponentImpl.tagRepositoryProvider.get(), appComponentImpl.queueBuilder());
                    case 60:
                        // Player2 takes the module Context and a fresh scope. PlayerService (id
                        // 59) is its one consumer.
                        return (T) PlaybackModule.INSTANCE.providePlayer(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                appComponentImpl.coroutineScope());
                    case 61:
                        // PlayerFacade needs playerProvider, so building it also builds PlayerService
                        // and Player2 first if nothing has done so yet.
                        return (T) new PlayerFacade(appComponentImpl.solsaLinServiceProvider.get(),
                                appComponentImpl.favoritesServiceProvider.get(), appComponentImpl.playerProvider.get(),
                                appComponentImpl.silenceServiceProvider.get(), appComponentImpl.purchaseServiceProvider.get(),
                                appComponentImpl.coroutineScope());
                    case 62:
                        return (T) new HintService(appComponentImpl.hintRepositoryProvider.get());
                    case 63:
                        return (T) AppDatabaseModule_ProvideIHintRepositoryFactory.provideIHintRepository(appComponentImpl.appStateRepository());
                    case 64:
                        // Takes contextProvider's Application, the settings repository of id 65
                        // and a scope. MainActivity and the Main, Onboarding and Settings view
                        // models share it.
                        return (T) new SchedulerService(appComponentImpl.contextProvider.get(),
                                appComponentImpl.notificationSettingsRepositoryProvider.get(), appComponentImpl.coroutineScope());
                    case 65:
                        return (T) AppDatabaseModule_ProvideINotificationSettingsRepositoryFactory.provideINotificationSettingsRepository(
                                appComponentImpl.appStateRepository());
                    case 66:
                        // MainActivity is its one consumer, so it is built on the first
                        // MainActivity injection. It shares the AppDatabase and the
                        // AppStateRepository2 of id 11 with the other singletons.
                        return (T) new OnActivityResumeUseCase(appComponentImpl.appDatabaseProvider.get(), appComponentImpl.appStateStoreProvider.get(),
                                appComponentImpl.coroutineScope());
                    case 67:
                        return (T) AppDatabaseModule_ProvideIRateAppRepositoryFactory.provideIRateAppRepository(appComponentImpl.appStateRepository());
                    case 68:
                        // FeedbackService built by provideLearningRepository from the remote
                        // FeedbackApi (id 69), the local FeedbackRepository (id 70) and the
                        // ClockSource. FeedbackViewModel is its one consumer.
                        return (T) LearningModule.INSTANCE.provideLearningRepository(appComponentImpl.feedbackDataSourceProvider.get(),
                                appComponentImpl.feedbackRepositoryProvider.get(), appComponentImpl.appStateObserverProvider.get());
                    case 69:
                        return (T) BackendModule_ProvideFeedbackDataSourceFactory.provideFeedbackDataSource(appComponentImpl.backendModule);
                    case 70:
                        return (T) AppDatabaseModule_ProvideIFeedbackRepositoryFactory.provideIFeedbackRepository(appComponentImpl.appStateRepository());
                    case 71:
                        // Takes no inputs. Nine of the twelve view models read this
                        // AnalyticsTracker.
                        return (T) AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics();
                    case 72:
                        return (T) InfrastructureModule.INSTANCE.provideNetworkStatusProvider(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 73:
                        // Reads the rate-app repository of id 67, the ClockSource and
                        // UserActivityTrackerService. InfoPanelViewModel is its one consumer.
                        return (T) new RateAppService(appComponentImpl.rateAppRepositoryProvider.get(),
                                appComponentImpl.appStateObserverProvider.get(), appComponentImpl.userActivityTrackerProvider.get());
                    case 74:
                        // Wraps the shared RecommendationService, so the first SearchViewModel
                        // creation can pull in the whole id 20 graph.
                        return (T) new LexemeCollectionService(appComponentImpl.recommendationServiceProvider.get());
                    case 75:
                        return (T) new LocalizedDateFormatter(appComponentImpl.networkMonitorProvider.get());
                    case 76:
                        return (T) PlaybackModule.INSTANCE.provideController(
                                appComponentImpl.playbackStateDataStoreProvider.get());
                    case 77:
                        return (T) PlaybackModule.INSTANCE.provideDataStore(
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    default:
                        // Reached only if initialize wires an id outside 0 to 77. It fails on that
                        // provider's first get(), not when the component is constructed.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Created on each service build. It has no providers of its own and reads every binding from
     * the application component, so PlaybackService gets the same LearningService and
     * SilenceService as the screens.
     */
    private static final class ServiceComponentImpl extends ServiceSubcomponent {
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Each injection repeats these four assignments. The first three return cached singletons,
         * while coroutineScope() makes a new provideScope call.
         */
        private PlaybackService injectPlaybackServiceMembers(PlaybackService service) {
            // The first get() builds id 77 and then id 76, over a DataStore<PlaybackState> that is
            // separate from the app state store.
            PlaybackService_MembersInjector.injectRepository(service, appComponentImpl.playbackStateRepositoryProvider.get());
            PlaybackService_MembersInjector.injectLearningService(service, appComponentImpl.learningServiceProvider.get());
            PlaybackService_MembersInjector.injectSilenceService(service, appComponentImpl.silenceServiceProvider.get());
            PlaybackService_MembersInjector.injectCoroutineScope(service, appComponentImpl.coroutineScope());
            return service;
        }

        @Override
        public void injectPlaybackService(PlaybackService service) {
            injectPlaybackServiceMembers(service);
        }

        private ServiceComponentImpl(AppComponentImpl appComponentImplParam, Service service) {
            appComponentImpl = appComponentImplParam;
        }
    }

    /**
     * One per retained scope. Its only binding of its own is the ActivityRetainedLifecycle, and
     * the activity components built from it share the application singletons.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedSubcomponent {
        private dagger.internal.Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck gives one lifecycle per retained component, so
            // getActivityRetainedLifecycle returns the same object on every call.
            activityRetainedLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call creates a builder tied to this retained component, so every activity
            // component it builds has the same retained parent.
            return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImplParam, SavedStateHandleHolder savedStateHandleHolder) {
            appComponentImpl = appComponentImplParam;
            initialize(savedStateHandleHolder);
        }

        private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImplParam, ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                    int idParam) {
                appComponentImpl = appComponentImplParam;
                activityRetainedComponentImpl = activityRetainedComponentImplParam;
                id = idParam;
            }

            @Override
            public T get() {
                // Id 0 is the only binding in this component, and any other id fails at get().
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The lifecycle comes from the Hilt module factory, which takes no inputs.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Holds the SavedStateHandle and lifecycle of one view-model creation. The view models it
     * builds are tied together only through the application singletons they receive.
     */
    private static final class ViewModelComponentImpl extends ViewSubcomponent {
        private dagger.internal.Provider<DeveloperViewModel> developerViewModelProvider;
        private dagger.internal.Provider<FeedbackViewModel> feedbackViewModelProvider;
        private dagger.internal.Provider<InfoPanelViewModel> infoPanelViewModelProvider;
        private dagger.internal.Provider<LexemeViewModel> lexemeViewModelProvider;
        private dagger.internal.Provider<MainViewModel> mainViewModelProvider;
        private dagger.internal.Provider<OnboardingViewModel> onboardingViewModelProvider;
        private dagger.internal.Provider<PaywallViewModel> paywallViewModelProvider;
        private dagger.internal.Provider<PlayerViewModel> playerViewModelProvider;
        private dagger.internal.Provider<SearchViewModel> searchViewModelProvider;
        private dagger.internal.Provider<SettingsViewModel> settingsViewModelProvider;
        private dagger.internal.Provider<TrainingCompletedViewModel> trainingCompletedViewModelProvider;
        private dagger.internal.Provider<VocabularyViewModel> vocabularyViewModelProvider;
        private final ViewModelComponentImpl viewModelComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Passed only to LexemeViewModel and SearchViewModel.
         */
        private final androidx.lifecycle.SavedStateHandle savedStateHandle;

        private void initialize(androidx.lifecycle.SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycle) {
            // These are plain SwitchingProviders without DoubleCheck, so every get() returns a new
            // view model and keeping one alive is up to the holder.
            developerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            feedbackViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            infoPanelViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            lexemeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            mainViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
            onboardingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
            paywallViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
            playerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
            searchViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
            settingsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
            trainingCompletedViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
            vocabularyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
        }

        @Override
        public Map<String, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
            // Twelve entries keyed by class name. builderWithExpectedSize only presizes the
            // builder, and build() throws IllegalArgumentException if a key is repeated. Adding a
            // view model means a new field, an id in initialize, a switch case and an entry here.
            return ImmutableMap.<String, Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(12)
                    .put("io.avt.presentation.developer.DeveloperViewModel", (Provider) developerViewModelProvider)
                    .put("io.avt.presentation.feedback.FeedbackViewModel", (Provider) feedbackViewModelProvider)
                    .put("io.avt.presentation.infopanel.InfoPanelViewModel", (Provider) infoPanelViewModelProvider)
                    .put("io.avt.presentation.lexeme.LexemeViewModel", (Provider) lexemeViewModelProvider)
                    .put("io.avt.presentation.main.MainViewModel", (Provider) mainViewModelProvider)
                    .put("io.avt.presentation.onboarding.OnboardingViewModel", (Provider) onboardingViewModelProvider)
                    .put("io.avt.presentation.paywall.PaywallViewModel", (Provider) paywallViewModelProvider)
                    .put("io.avt.presentation.player.PlayerViewModel", (Provider) playerViewModelProvider)
                    .put("io.avt.presentation.search.SearchViewModel", (Provider) searchViewModelProvider)
                    .put("io.avt.presentation.settings.SettingsViewModel", (Provider) settingsViewModelProvider)
                    .put("io.avt.presentation.trainingcompleted.TrainingCompletedViewModel", (Provider) trainingCompletedViewModelProvider)
                    .put("io.avt.presentation.vocabulary.VocabularyViewModel", (Provider) vocabularyViewModelProvider).build();
        }

        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            // No view model here uses assisted injection, so this map is empty.
            return ImmutableMap.of();
        }

        private ViewModelComponentImpl(AppComponentImpl appComponentImplParam, ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                androidx.lifecycle.SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycle) {
            appComponentImpl = appComponentImplParam;
            activityRetainedComponentImpl = activityRetainedComponentImplParam;
            savedStateHandle = savedStateHandleParam;
            initialize(savedStateHandleParam, viewModelLifecycle);
        }

        // Creates the view model selected by id.
        private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ViewModelComponentImpl viewModelComponentImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImplParam, ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                    ViewModelComponentImpl viewModelComponentImplParam, int idParam) {
                appComponentImpl = appComponentImplParam;
                activityRetainedComponentImpl = activityRetainedComponentImplParam;
                viewModelComponentImpl = viewModelComponentImplParam;
                id = idParam;
            }

            @Override
            public T get() {
                // Each case passes cached application singletons. Where needed it also passes a
                // fresh coroutineScope(), the module Context, this component's SavedStateHandle or
                // an unscoped helper result.
                switch (id) {
                    case 0:
                        // Reads the player controller, search repository, LexemeFacade and
                        // RecommendationService, so creating it on a cold graph builds most of the
                        // application graph.
                        return (T) new DeveloperViewModel(appComponentImpl.appStateStoreProvider.get(),
                                appComponentImpl.appStateObserverProvider.get(), appComponentImpl.playerControllerProvider.get(),
                                appComponentImpl.searchRepositoryProvider.get(), appComponentImpl.lexemeServiceProvider.get(),
                                appComponentImpl.rateAppRepositoryProvider.get(), appComponentImpl.recommendationServiceProvider.get(),
                                appComponentImpl.userAccountManagerProvider.get());
                    case 1:
                        return (T) new FeedbackViewModel(appComponentImpl.feedbackServiceProvider.get(), appComponentImpl.analyticsProvider.get());
                    case 2:
                        // The first creation can build the rate-app chain of ids 73 and 67, along
                        // with the audio helper of id 72.
                        return (T) new InfoPanelViewModel(appComponentImpl.playerProvider.get(), appComponentImpl.audioHelperProvider.get(),
                                appComponentImpl.userAccountManagerProvider.get(), appComponentImpl.rateAppServiceProvider.get(),
                                appComponentImpl.appStateStoreProvider.get(), appComponentImpl.analyticsProvider.get());
                    case 3:
                        // Besides the shared services, it gets a fresh scope and the
                        // SavedStateHandle from this component's builder.
                        return (T) new LexemeViewModel(appComponentImpl.lexemeServiceProvider.get(), appComponentImpl.learningServiceProvider.get(),
                                appComponentImpl.appStateObserverProvider.get(), appComponentImpl.favoritesServiceProvider.get(),
                                appComponentImpl.analyticsProvider.get(), appComponentImpl.networkMonitorProvider.get(),
                                appComponentImpl.userAccountManagerProvider.get(), appComponentImpl.purchaseServiceProvider.get(),
                                appComponentImpl.coroutineScope(), viewModelComponentImpl.savedStateHandle);
                    case 4:
                        // Takes the AppDatabase itself, and the module Context directly rather
                        // than through contextProvider.
                        return (T) new MainViewModel(appComponentImpl.appStateStoreProvider.get(), appComponentImpl.playerProvider.get(),
                                appComponentImpl.userActivityTrackerProvider.get(), appComponentImpl.notificationSettingsServiceProvider.get(),
                                appComponentImpl.appDatabaseProvider.get(), appComponentImpl.appStateObserverProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                appComponentImpl.coroutineScope());
                    case 5:
                        // Takes eleven arguments, including the notification scheduler,
                        // RecommendationService and a fresh scope.
                        return (T) new OnboardingViewModel(appComponentImpl.userAccountManagerProvider.get(),
                                appComponentImpl.appStateStoreProvider.get(), appComponentImpl.lexemeServiceProvider.get(),
                                appComponentImpl.playerControllerProvider.get(), appComponentImpl.networkMonitorProvider.get(),
                                appComponentImpl.notificationSettingsServiceProvider.get(), appComponentImpl.recommendationServiceProvider.get(),
                                appComponentImpl.analyticsProvider.get(), appComponentImpl.hintServiceProvider.get(),
                                appComponentImpl.appStateObserverProvider.get(), appComponentImpl.coroutineScope());
                    case 6:
                        // Depends on PurchasesService alone.
                        return (T) new PaywallViewModel(appComponentImpl.purchaseServiceProvider.get());
                    case 7:
                        // Takes the module Context directly rather than contextProvider, alongside
                        // nine cached singletons.
                        return (T) new PlayerViewModel(appComponentImpl.playerProvider.get(), appComponentImpl.playerControllerProvider.get(),
                                appComponentImpl.userAccountManagerProvider.get(), appComponentImpl.analyticsProvider.get(),
                                appComponentImpl.userActivityTrackerProvider.get(), appComponentImpl.networkMonitorProvider.get(),
                                appComponentImpl.hintServiceProvider.get(), appComponentImpl.audioHelperProvider.get(),
                                appComponentImpl.purchaseServiceProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    case 8:
                        // searchService() is unscoped, so each SearchViewModel gets its own
                        // SearchService rather than the LexemeSearchRepository from case 45.
                        return (T) new SearchViewModel(appComponentImpl.searchService(), appComponentImpl.analyticsProvider.get(),
                                appComponentImpl.lexemeServiceProvider.get(), viewModelComponentImpl.savedStateHandle,
                                appComponentImpl.hintServiceProvider.get(), appComponentImpl.searchSuggestionServiceProvider.get());
                    case 9:
                        // dataSyncService() is unscoped, so every SettingsViewModel builds a new
                        // SyncedDataFacade over the shared services.
                        return (T) new SettingsViewModel(appComponentImpl.lexemeServiceProvider.get(), appComponentImpl.networkMonitorProvider.get(),
                                appComponentImpl.notificationSettingsServiceProvider.get(), appComponentImpl.userAccountManagerProvider.get(),
                                appComponentImpl.dataSyncService(), appComponentImpl.playerControllerProvider.get(),
                                appComponentImpl.analyticsProvider.get(), appComponentImpl.hintServiceProvider.get(),
                                appComponentImpl.purchaseServiceProvider.get(), appComponentImpl.networkStatusCheckerProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
                                appComponentImpl.coroutineScope());
                    case 10:
                        // Reuses the LearningService of id 24 and the hint service of id 62.
                        return (T) new TrainingCompletedViewModel(appComponentImpl.analyticsProvider.get(),
                                appComponentImpl.learningServiceProvider.get(), appComponentImpl.hintServiceProvider.get());
                    case 11:
                        // Also gets a fresh SearchService from searchService(), as SearchViewModel
                        // does, plus the HiddenService of id 39.
                        return (T) new VocabularyViewModel(appComponentImpl.lexemeServiceProvider.get(), appComponentImpl.favoritesServiceProvider.get(),
                                appComponentImpl.networkMonitorProvider.get(), appComponentImpl.playerProvider.get(),
                                appComponentImpl.userAccountManagerProvider.get(), appComponentImpl.playerControllerProvider.get(),
                                appComponentImpl.searchService(), appComponentImpl.hiddenLexemeServiceProvider.get(),
                                appComponentImpl.analyticsProvider.get(), appComponentImpl.hintServiceProvider.get());
                    default:
                        // Fails for an id with no case; the ids in this component run from 0 to
                        // 11.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Serves MainActivity. Injection reads application singletons, and the two view-model methods
     * give Hilt the key set and a builder bound to this activity's retained parent.
     */
    private static final class ActivityComponentImpl extends MainActivitySubcomponent {
        private final ActivityComponentImpl activityComponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private MainActivity injectMainActivityMembers(MainActivity activity) {
            // These get() calls run in order, so on a cold graph SchedulerService (id 64) is built
            // first and the player (id 59) last. Id 66 opens the AppDatabase if it is not open
            // yet, and id 59 then reuses it.
            MainActivityMembersInjector.injectSchedulerService(activity, appComponentImpl.notificationSettingsServiceProvider.get());
            MainActivityMembersInjector.injectNotificationManager(activity, appComponentImpl.notificationHelperProvider.get());
            MainActivityMembersInjector.injectGoogleAuthenticationManager(activity, appComponentImpl.signInHelperProvider.get());
            MainActivityMembersInjector.injectOnActivityResumeUseCase(activity, appComponentImpl.activityResumeUseCaseProvider.get());
            MainActivityMembersInjector.injectLocaleService(activity, appComponentImpl.networkMonitorProvider.get());
            // The same cached PlayerService that OnAppLaunchUseCase and several view models
            // receive.
            MainActivityMembersInjector.injectPlayerService(activity, appComponentImpl.playerProvider.get());
            return activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The returned factory gets the key set and a new ViewSubcomponent builder, so each
            // view model is created through a fresh ViewModelComponentImpl.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMainActivityMembers(activity);
        }

        @Override
        public Set<String> getViewModelKeys() {
            // ImmutableSet.of takes six elements and then a varargs array, giving twelve keys in
            // total. A repeated key would collapse into one entry without any error. Each key is
            // meant to match an entry in getHiltViewModelMap().
            return ImmutableSet.of("io.avt.presentation.developer.DeveloperViewModel", "io.avt.presentation.feedback.FeedbackViewModel", "io.avt.presentation.infopanel.InfoPanelViewModel",
                    "io.avt.presentation.lexeme.LexemeViewModel", "io.avt.presentation.main.MainViewModel", "io.avt.presentation.onboarding.OnboardingViewModel",
                    new String[]{"io.avt.presentation.paywall.PaywallViewModel", "io.avt.presentation.player.PlayerViewModel", "io.avt.presentation.search.SearchViewModel",
                            "io.avt.presentation.settings.SettingsViewModel", "io.avt.presentation.trainingcompleted.TrainingCompletedViewModel", "io.avt.presentation.vocabulary.VocabularyViewModel"});
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new builder is returned per call, and every built ViewSubcomponent is
            // independent.
            return new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        private ActivityComponentImpl(AppComponentImpl appComponentImplParam, ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                Activity activity) {
            appComponentImpl = appComponentImplParam;
            activityRetainedComponentImpl = activityRetainedComponentImplParam;
        }
    }

    /**
     * Collects the Service before build(). The component it builds keeps only the application
     * reference.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private Service service;
        private final AppComponentImpl appComponentImpl;

        @Override
        public ServiceSubcomponent build() {
            // Throws IllegalStateException when service() was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }

        @Override
        public ServiceComponentBuilderImpl service(Service serviceParam) {
            // checkNotNull rejects null with NullPointerException, so build() can only see an
            // unset field, never one set to null.
            service = Preconditions.checkNotNull(serviceParam);
            return this;
        }

        private ServiceComponentBuilderImpl(AppComponentImpl appComponentImplParam) {
            appComponentImpl = appComponentImplParam;
        }
    }

    /**
     * Collects the two per-view-model inputs, and both must be set before build().
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private androidx.lifecycle.SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ViewSubcomponent build() {
            // The checks run in order, so a builder missing both inputs reports the
            // SavedStateHandle first.
            Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
            appComponentImpl = appComponentImplParam;
            activityRetainedComponentImpl = activityRetainedComponentImplParam;
        }
    }

    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        @Override
        public ActivityComponentBuilderImpl activity(Activity activityParam) {
            activity = Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public MainActivitySubcomponent build() {
            // Throws IllegalStateException if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImplParam,
                ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
            appComponentImpl = appComponentImplParam;
            activityRetainedComponentImpl = activityRetainedComponentImplParam;
        }
    }

    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponentImpl;

        @Override
        public ActivityRetainedSubcomponent build() {
            // Throws IllegalStateException if savedStateHandleHolder() was never called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImplParam) {
            appComponentImpl = appComponentImplParam;
        }
    }

    /**
     * The only way to create the application component.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;
        private BackendModule backendModule;

        /**
         * A required input, because build() throws without it. The Builder has no setter for
         * backendModule.
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // With no setter, backendModule is null on the first build(), so a default
            // BackendModule is made here. A second build() on the same Builder reuses that
            // BackendModule object while creating a new AppComponentImpl.
            if (backendModule == null) {
                backendModule = new BackendModule();
            }
            return new AppComponentImpl(applicationContextModule, backendModule);
        }

        private Builder() {}
    }
}
