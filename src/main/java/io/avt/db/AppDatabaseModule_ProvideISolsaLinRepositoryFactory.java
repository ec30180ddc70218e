package io.avt.db;

import javax.inject.Provider;

import di.NullChecks;
import di.ValueFactory;

import solsalin.SolsaLinRepository;

/**
 * Builds a SolsaLinRepository from an AppStateRepository. Each get() resolves that provider
 * and calls the module again, so whether instances are shared depends on the provider.
 */
public final class AppDatabaseModule_ProvideISolsaLinRepositoryFactory implements ValueFactory<SolsaLinRepository> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideISolsaLinRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SolsaLinRepository get() {
    return provideISolsaLinRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideISolsaLinRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideISolsaLinRepositoryFactory(repositoryProvider);
  }

  public static SolsaLinRepository provideISolsaLinRepository(
      AppStateRepository repository) {
    // The module's result passes through NullChecks.checkNotNull.
    return NullChecks.checkNotNull(AppDatabaseModule.INSTANCE.provideISolsaLinRepository(repository));
  }
}
