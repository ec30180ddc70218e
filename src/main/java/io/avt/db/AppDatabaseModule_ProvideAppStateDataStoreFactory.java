package io.avt.db;

import android.content.Context;

import datastore.AppStateStore;

import io.avt.presentation.state.AppState;

import javax.inject.Provider;

import di.NullChecks;
import di.ValueFactory;

/**
 * Builds the AppStateStore<AppState> type that the app-state repository factory takes as input. No
 * instance is kept, so every get() asks the module again.
 */
public final class AppDatabaseModule_ProvideAppStateDataStoreFactory implements ValueFactory<AppStateStore<AppState>> {
  private final Provider<Context> contextProvider;

  public AppDatabaseModule_ProvideAppStateDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStateStore<AppState> get() {
    return provideAppStateDataStore(contextProvider.get());
  }

  public static AppDatabaseModule_ProvideAppStateDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new AppDatabaseModule_ProvideAppStateDataStoreFactory(contextProvider);
  }

  /**
   * The module's result passes through NullChecks.checkNotNull before it reaches the caller.
   */
  public static AppStateStore<AppState> provideAppStateDataStore(Context context) {
    return NullChecks.checkNotNull(AppDatabaseModule.INSTANCE.provideAppStateDataStore(context));
  }
}
