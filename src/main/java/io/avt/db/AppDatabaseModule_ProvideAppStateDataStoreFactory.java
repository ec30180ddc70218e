package io.avt.db;

import android.content.Context;

import androidx.datastore.core.DataStore;

import io.avt.presentation.state.AppState;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds the DataStore<AppState> type that the app-state repository factory takes as input. No
 * instance is kept, so every get() asks the module again.
 */
public final class AppDatabaseModule_ProvideAppStateDataStoreFactory implements Factory<DataStore<AppState>> {
  private final Provider<Context> contextProvider;

  public AppDatabaseModule_ProvideAppStateDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<AppState> get() {
    return provideAppStateDataStore(contextProvider.get());
  }

  public static AppDatabaseModule_ProvideAppStateDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new AppDatabaseModule_ProvideAppStateDataStoreFactory(contextProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNull before it reaches the caller.
   */
  public static DataStore<AppState> provideAppStateDataStore(Context context) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideAppStateDataStore(context));
  }
}
