/*
 * Exposes the ChangeLogDao held by an AppDatabase: get() resolves the database provider and asks
 * the module for the DAO. The DAO therefore belongs to whichever database instance that provider
 * returns.
 */
package io.avt.db;

import io.avt.db.entity.ChangeLogDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideChangeLogDaoFactory implements Factory<ChangeLogDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideChangeLogDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChangeLogDao get() {
    return provideChangeLogDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideChangeLogDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideChangeLogDaoFactory(appDatabaseProvider);
  }

  /**
   * Static entry point for callers that already have an AppDatabase; checkNotNull rejects a null
   * DAO with NullPointerException.
   */
  public static ChangeLogDao provideChangeLogDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideChangeLogDao(appDatabase));
  }
}
