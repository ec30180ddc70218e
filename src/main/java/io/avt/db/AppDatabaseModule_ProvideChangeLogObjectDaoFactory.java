/*
 * Exposes the ChangeLogObjectDao of an AppDatabase for injection. Each get() resolves the database
 * provider first and then calls the module, keeping nothing between calls.
 */
package io.avt.db;

import io.avt.db.entity.ChangeLogObjectDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideChangeLogObjectDaoFactory implements Factory<ChangeLogObjectDao> {
  /**
   * Holding a provider instead of a database defers obtaining the AppDatabase until get() runs.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideChangeLogObjectDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChangeLogObjectDao get() {
    // The AppDatabase is requested again on every call, so an unscoped provider could hand a
    // different database each time.
    return provideChangeLogObjectDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideChangeLogObjectDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideChangeLogObjectDaoFactory(appDatabaseProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull.
   */
  public static ChangeLogObjectDao provideChangeLogObjectDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideChangeLogObjectDao(appDatabase));
  }
}
