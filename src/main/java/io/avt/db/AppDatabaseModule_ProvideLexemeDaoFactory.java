/*
 * Exposes the LexemeDao of an AppDatabase: get() resolves the database provider and passes it to
 * the module, which returns the DAO. The factory keeps only the provider.
 */
package io.avt.db;

import io.avt.db.entity.LexemeDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideLexemeDaoFactory implements Factory<LexemeDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideLexemeDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LexemeDao get() {
    return provideLexemeDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideLexemeDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideLexemeDaoFactory(appDatabaseProvider);
  }

  public static LexemeDao provideLexemeDao(AppDatabase appDatabase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideLexemeDao(appDatabase));
  }
}
