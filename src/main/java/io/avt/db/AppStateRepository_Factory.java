/*
 * Builds an AppStateRepository for Dagger by taking a DataStore<AppState> from its provider on
 * each get and passing it to the constructor through newInstance; the factory keeps only the
 * provider, so whether the DataStore is shared depends on how that provider is scoped.
 */
package io.avt.db;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

import io.avt.presentation.state.AppState;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppStateRepository_Factory implements Factory<AppStateRepository> {
  private final Provider<DataStore<AppState>> appStateDataStoreProvider;

  public AppStateRepository_Factory(Provider<DataStore<AppState>> appStateDataStoreProvider) {
    this.appStateDataStoreProvider = appStateDataStoreProvider;
  }

  @Override
  public AppStateRepository get() {
    return newInstance(appStateDataStoreProvider.get());
  }

  public static AppStateRepository_Factory create(
      Provider<DataStore<AppState>> appStateDataStoreProvider) {
    return new AppStateRepository_Factory(appStateDataStoreProvider);
  }

  public static AppStateRepository newInstance(DataStore<AppState> appStateDataStore) {
    return new AppStateRepository(appStateDataStore);
  }
}
