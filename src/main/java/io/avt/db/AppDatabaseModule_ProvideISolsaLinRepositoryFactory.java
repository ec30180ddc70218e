package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import solsalin.ISolsaLinRepository;

/**
 * Builds an ISolsaLinRepository from an AppStateRepository. Each get() resolves that provider
 * and calls the module again, so whether instances are shared depends on the provider.
 */
public final class AppDatabaseModule_ProvideISolsaLinRepositoryFactory implements Factory<ISolsaLinRepository> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideISolsaLinRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISolsaLinRepository get() {
    return provideISolsaLinRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideISolsaLinRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideISolsaLinRepositoryFactory(repositoryProvider);
  }

  public static ISolsaLinRepository provideISolsaLinRepository(
      AppStateRepository repository) {
    // The module's result passes through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideISolsaLinRepository(repository));
  }
}
