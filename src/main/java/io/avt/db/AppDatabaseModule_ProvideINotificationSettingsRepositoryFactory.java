/*
 * Provides scheduler.SettingsRepository, built by the module from the AppStateRepository. The
 * scheduler thus reaches settings through the same kind of state repository as the other
 * AppStateRepository-based factories here.
 */
package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import scheduler.SettingsRepository;

public final class AppDatabaseModule_ProvideINotificationSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideINotificationSettingsRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    // The repository is fetched anew on every call; whether it is the same instance depends on the
    // provider's scope.
    return provideINotificationSettingsRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideINotificationSettingsRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideINotificationSettingsRepositoryFactory(repositoryProvider);
  }

  public static SettingsRepository provideINotificationSettingsRepository(
      AppStateRepository repository) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideINotificationSettingsRepository(repository));
  }
}
