/*
 * Produces a HistoryStore from the AppStateRepository through the module's
 * provideIUserActivityTrackerRepository. Code asking for HistoryStore receives the module's object
 * built over that repository. Nothing is cached; every get() goes through the provider and then
 * the module.
 */
package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.activity.HistoryStore;

public final class AppDatabaseModule_ProvideIUserActivityTrackerRepositoryFactory implements Factory<HistoryStore> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideIUserActivityTrackerRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryStore get() {
    return provideIUserActivityTrackerRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideIUserActivityTrackerRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideIUserActivityTrackerRepositoryFactory(repositoryProvider);
  }

  public static HistoryStore provideIUserActivityTrackerRepository(AppStateRepository repository) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideIUserActivityTrackerRepository(repository));
  }
}
