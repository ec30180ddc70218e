package io.avt.db;

import io.avt.db.entity.LearningReviewDao;

import javax.inject.Provider;

import di.NullChecks;
import di.ValueFactory;

/**
 * Each get() resolves the AppDatabase provider and asks the module for a LearningReviewDao.
 * Whether calls share one database depends on that provider.
 */
public final class AppDatabaseModule_ProvideLearningReviewDaoFactory implements ValueFactory<LearningReviewDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideLearningReviewDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LearningReviewDao get() {
    return provideLearningReviewDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideLearningReviewDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideLearningReviewDaoFactory(appDatabaseProvider);
  }

  /**
   * The module's result passes through NullChecks.checkNotNull.
   */
  public static LearningReviewDao provideLearningReviewDao(AppDatabase appDatabase) {
    return NullChecks.checkNotNull(AppDatabaseModule.INSTANCE.provideLearningReviewDao(appDatabase));
  }
}
