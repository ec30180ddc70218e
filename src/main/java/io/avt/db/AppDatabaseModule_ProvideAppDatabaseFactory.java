/*
 * Supplies AppDatabase for injection: get() resolves a Context and passes it to the module's
 * provideAppDatabase. No instance is kept, so any sharing comes from the provider that wraps this
 * factory.
 */
package io.avt.db;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppDatabaseModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static AppDatabaseModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppDatabaseModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    // A null result from the module makes checkNotNull throw NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideAppDatabase(context));
  }
}
