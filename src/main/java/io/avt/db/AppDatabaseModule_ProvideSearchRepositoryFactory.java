/*
 * Builds the SearchDao by taking one SearchLexemesFtsDao from its provider per get call and
 * passing it to AppDatabaseModule.INSTANCE.provideSearchRepository; the static
 * provideSearchRepository is the same step for a caller that already holds the DAO.
 */
package io.avt.db;

import io.avt.db.entity.SearchLexemesFtsDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.lexeme.SearchDao;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDatabaseModule_ProvideSearchRepositoryFactory implements Factory<SearchDao> {
  private final Provider<SearchLexemesFtsDao> searchLexemesFtsDaoProvider;

  public AppDatabaseModule_ProvideSearchRepositoryFactory(
      Provider<SearchLexemesFtsDao> searchLexemesFtsDaoProvider) {
    this.searchLexemesFtsDaoProvider = searchLexemesFtsDaoProvider;
  }

  @Override
  public SearchDao get() {
    return provideSearchRepository(searchLexemesFtsDaoProvider.get());
  }

  public static AppDatabaseModule_ProvideSearchRepositoryFactory create(
      Provider<SearchLexemesFtsDao> searchLexemesFtsDaoProvider) {
    return new AppDatabaseModule_ProvideSearchRepositoryFactory(searchLexemesFtsDaoProvider);
  }

  public static SearchDao provideSearchRepository(SearchLexemesFtsDao searchLexemesFtsDao) {
    // Null from the module is rejected with a NullPointerException, so injection sites never see a
    // null SearchDao.
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideSearchRepository(searchLexemesFtsDao));
  }
}
