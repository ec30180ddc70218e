/*
 * Exposes the AppStateRepository as a HintAppRepository: each get() resolves the repository
 * provider and the module maps it to the hint-facing type, keeping no instance here.
 */
package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.activity.HintAppRepository;

public final class AppDatabaseModule_ProvideIHintRepositoryFactory implements Factory<HintAppRepository> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideIHintRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HintAppRepository get() {
    return provideIHintRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideIHintRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideIHintRepositoryFactory(repositoryProvider);
  }

  /**
   * Static, so callers with a repository in hand can call it directly; checkNotNull throws
   * NullPointerException if the module returns null.
   */
  public static HintAppRepository provideIHintRepository(AppStateRepository repository) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideIHintRepository(repository));
  }
}
