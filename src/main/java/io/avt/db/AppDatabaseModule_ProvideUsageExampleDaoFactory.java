/*
 * Yields a UsageExampleDao from the AppDatabase supplied by its provider, calling
 * AppDatabaseModule.INSTANCE.provideUsageExampleDao each time get runs; this DAO is one of the
 * five inputs the lexeme repository factory takes.
 */
package io.avt.db;

import io.avt.db.entity.UsageExampleDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDatabaseModule_ProvideUsageExampleDaoFactory implements Factory<UsageExampleDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideUsageExampleDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UsageExampleDao get() {
    return provideUsageExampleDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideUsageExampleDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideUsageExampleDaoFactory(appDatabaseProvider);
  }

  public static UsageExampleDao provideUsageExampleDao(AppDatabase appDatabase) {
    // The module result is checked for null, and a NullPointerException is thrown instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideUsageExampleDao(appDatabase));
  }
}
