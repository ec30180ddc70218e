/*
 * Exposes the LexemeMeaningDao of an AppDatabase through the module. Each get() resolves the
 * database provider anew, and nothing is cached in the factory.
 */
package io.avt.db;

import io.avt.db.entity.LexemeMeaningDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideLexemeMeaningDaoFactory implements Factory<LexemeMeaningDao> {
  /**
   * Keeping a provider defers obtaining the AppDatabase until get() runs, so constructing the
   * factory touches no database.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideLexemeMeaningDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LexemeMeaningDao get() {
    return provideLexemeMeaningDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideLexemeMeaningDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // Equivalent to the constructor; it only wraps the given provider.
    return new AppDatabaseModule_ProvideLexemeMeaningDaoFactory(appDatabaseProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull.
   */
  public static LexemeMeaningDao provideLexemeMeaningDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideLexemeMeaningDao(appDatabase));
  }
}
