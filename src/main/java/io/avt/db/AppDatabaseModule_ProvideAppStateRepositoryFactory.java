package io.avt.db;

import datastore.AppStateStore;

import io.avt.presentation.state.AppState;

import javax.inject.Provider;

import di.NullChecks;
import di.ValueFactory;

import app.launch.AppStateRepository2;

/**
 * Depends on an AppStateStore<AppState> provider rather than a Context. The store is resolved on
 * every get() before the module builds the AppStateRepository2.
 */
public final class AppDatabaseModule_ProvideAppStateRepositoryFactory implements ValueFactory<AppStateRepository2> {
  private final Provider<AppStateStore<AppState>> dataStoreProvider;

  public AppDatabaseModule_ProvideAppStateRepositoryFactory(
      Provider<AppStateStore<AppState>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppStateRepository2 get() {
    return provideAppStateRepository(dataStoreProvider.get());
  }

  public static AppDatabaseModule_ProvideAppStateRepositoryFactory create(
      Provider<AppStateStore<AppState>> dataStoreProvider) {
    return new AppDatabaseModule_ProvideAppStateRepositoryFactory(dataStoreProvider);
  }

  /**
   * Static, so a caller that already holds the store can skip the provider and this factory.
   */
  public static AppStateRepository2 provideAppStateRepository(
      AppStateStore<AppState> dataStore) {
    return NullChecks.checkNotNull(AppDatabaseModule.INSTANCE.provideAppStateRepository(dataStore));
  }
}
