/*
 * Supplies AppSearchDatabase the same way as the AppDatabase factory: each get() resolves the
 * Context provider and calls the module's provideAppSearchDatabase, holding no instance of its
 * own.
 */
package io.avt.db;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppDatabaseModule_ProvideAppSearchDatabaseFactory implements Factory<AppSearchDatabase> {
  private final Provider<Context> contextProvider;

  public AppDatabaseModule_ProvideAppSearchDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSearchDatabase get() {
    return provideAppSearchDatabase(contextProvider.get());
  }

  public static AppDatabaseModule_ProvideAppSearchDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new AppDatabaseModule_ProvideAppSearchDatabaseFactory(contextProvider);
  }

  /**
   * Static, so callers holding a Context can build the database without creating a factory; a null
   * module result throws NullPointerException.
   */
  public static AppSearchDatabase provideAppSearchDatabase(Context context) {
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideAppSearchDatabase(context));
  }
}
