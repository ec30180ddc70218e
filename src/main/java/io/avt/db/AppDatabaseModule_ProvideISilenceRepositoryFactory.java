/*
 * Provides player.SilenceSettings by handing the resolved AppStateRepository to the module. The
 * factory keeps no state beyond the provider.
 */
package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import player.SilenceSettings;

public final class AppDatabaseModule_ProvideISilenceRepositoryFactory implements Factory<SilenceSettings> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideISilenceRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SilenceSettings get() {
    // Each call resolves the repository before the module runs.
    return provideISilenceRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideISilenceRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideISilenceRepositoryFactory(repositoryProvider);
  }

  public static SilenceSettings provideISilenceRepository(AppStateRepository repository) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideISilenceRepository(repository));
  }
}
