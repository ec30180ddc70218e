/*
 * Obtains the SearchLexemesFtsDao for Dagger from an AppSearchDatabase rather than AppDatabase, so
 * the full-text DAO is bound to the separate search database; get resolves that database and
 * passes it to AppDatabaseModule.INSTANCE.provideSearchLexemesFtsDao.
 */
package io.avt.db;

import io.avt.db.entity.SearchLexemesFtsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDatabaseModule_ProvideSearchLexemesFtsDaoFactory implements Factory<SearchLexemesFtsDao> {
  private final Provider<AppSearchDatabase> appSearchDatabaseProvider;

  public AppDatabaseModule_ProvideSearchLexemesFtsDaoFactory(
      Provider<AppSearchDatabase> appSearchDatabaseProvider) {
    this.appSearchDatabaseProvider = appSearchDatabaseProvider;
  }

  @Override
  public SearchLexemesFtsDao get() {
    // The database provider is queried on every call; nothing is cached in this factory.
    return provideSearchLexemesFtsDao(appSearchDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideSearchLexemesFtsDaoFactory create(
      Provider<AppSearchDatabase> appSearchDatabaseProvider) {
    return new AppDatabaseModule_ProvideSearchLexemesFtsDaoFactory(appSearchDatabaseProvider);
  }

  public static SearchLexemesFtsDao provideSearchLexemesFtsDao(
      AppSearchDatabase appSearchDatabase) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideSearchLexemesFtsDao(appSearchDatabase));
  }
}
