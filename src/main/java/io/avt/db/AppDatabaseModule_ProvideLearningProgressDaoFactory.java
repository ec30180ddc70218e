/*
 * Exposes the LearningProgressDao of an AppDatabase. get() resolves the database provider and
 * passes the result to the module, storing nothing between calls.
 */
package io.avt.db;

import io.avt.db.entity.LearningProgressDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideLearningProgressDaoFactory implements Factory<LearningProgressDao> {
  /**
   * A provider rather than a database, so obtaining the AppDatabase waits until get() is called.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideLearningProgressDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LearningProgressDao get() {
    // The database is requested on every call; this factory adds no caching of its own.
    return provideLearningProgressDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideLearningProgressDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideLearningProgressDaoFactory(appDatabaseProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull.
   */
  public static LearningProgressDao provideLearningProgressDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideLearningProgressDao(appDatabase));
  }
}
