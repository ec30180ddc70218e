/*
 * Turns the DataStore<AppState> into the AppStateRepository2 that app.launch code consumes,
 * leaving all construction to AppDatabaseModule.INSTANCE.
 */
package io.avt.db;

import androidx.datastore.core.DataStore;

import io.avt.presentation.state.AppState;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.launch.AppStateRepository2;

/**
 * Depends on an DataStore<AppState> provider rather than a Context. The store is resolved on
 * every get() before the module builds the AppStateRepository2.
 */
public final class AppDatabaseModule_ProvideAppStateRepositoryFactory implements Factory<AppStateRepository2> {
  /**
   * Kept as a provider, so building this factory does not touch the store; the DataStore is
   * fetched only when get() runs.
   */
  private final Provider<DataStore<AppState>> dataStoreProvider;

  public AppDatabaseModule_ProvideAppStateRepositoryFactory(
      Provider<DataStore<AppState>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppStateRepository2 get() {
    return provideAppStateRepository(dataStoreProvider.get());
  }

  public static AppDatabaseModule_ProvideAppStateRepositoryFactory create(
      Provider<DataStore<AppState>> dataStoreProvider) {
    return new AppDatabaseModule_ProvideAppStateRepositoryFactory(dataStoreProvider);
  }

  public static AppStateRepository2 provideAppStateRepository(
      DataStore<AppState> dataStore) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // repository.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideAppStateRepository(dataStore));
  }
}
