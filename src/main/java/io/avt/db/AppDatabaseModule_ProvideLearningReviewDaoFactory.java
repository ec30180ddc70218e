/*
 * Exposes the LearningReviewDao of an AppDatabase: each get() resolves the database provider and
 * asks the module for the DAO, holding no instance in between.
 */
package io.avt.db;

import io.avt.db.entity.LearningReviewDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideLearningReviewDaoFactory implements Factory<LearningReviewDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideLearningReviewDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LearningReviewDao get() {
    // Resolving the database on each call means the DAO follows whichever AppDatabase the provider
    // returns.
    return provideLearningReviewDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideLearningReviewDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // Equivalent to the constructor; it only wraps the given provider, so creating the factory
    // obtains no database.
    return new AppDatabaseModule_ProvideLearningReviewDaoFactory(appDatabaseProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull.
   */
  public static LearningReviewDao provideLearningReviewDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideLearningReviewDao(appDatabase));
  }
}
