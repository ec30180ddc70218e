/*
 * Supplies the RecommendationDataStore used by app.lexeme3 code, built by the module from the
 * AppStateRepository. Each get() resolves that repository and calls the module anew, so no
 * instance lives in this factory.
 */
package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.lexeme3.RecommendationDataStore;

public final class AppDatabaseModule_ProvideIRecommendationRepositoryFactory implements Factory<RecommendationDataStore> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideIRecommendationRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendationDataStore get() {
    return provideIRecommendationRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideIRecommendationRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideIRecommendationRepositoryFactory(repositoryProvider);
  }

  public static RecommendationDataStore provideIRecommendationRepository(
      AppStateRepository repository) {
    // checkNotNull throws NullPointerException when the module returns null, so values injected
    // from here are never null.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideIRecommendationRepository(repository));
  }
}
