/*
 * Supplies a RateAppRepository by resolving the AppStateRepository and passing it to the module.
 * Only the provider is stored, so each get() repeats both steps.
 */
package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.activity.RateAppRepository;

public final class AppDatabaseModule_ProvideIRateAppRepositoryFactory implements Factory<RateAppRepository> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideIRateAppRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RateAppRepository get() {
    return provideIRateAppRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideIRateAppRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideIRateAppRepositoryFactory(repositoryProvider);
  }

  /**
   * Direct path for callers already holding an AppStateRepository; a null module result causes a
   * NullPointerException rather than a null injection.
   */
  public static RateAppRepository provideIRateAppRepository(AppStateRepository repository) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideIRateAppRepository(repository));
  }
}
