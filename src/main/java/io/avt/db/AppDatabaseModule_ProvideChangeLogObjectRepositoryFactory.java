/*
 * Wires the change-log object store into the lexeme layer: the module combines a
 * ChangeLogObjectDao and a Gson into the object that backs EntryDao. Both inputs are resolved on
 * each get().
 */
package io.avt.db;

import io.avt.db.entity.ChangeLogObjectDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.gson.Gson;

import app.data.lexeme.EntryDao;

/**
 * Builds an EntryDao from a ChangeLogObjectDao and a Gson through
 * provideChangeLogObjectRepository. Because this is a Factory<EntryDao>, consumers ask for
 * EntryDao, not a repository type.
 */
public final class AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory implements Factory<EntryDao> {
  private final Provider<ChangeLogObjectDao> changeLogObjectDaoProvider;

  /**
   * The Gson is handed to the module alongside the DAO; this factory neither configures nor caches
   * it.
   */
  private final Provider<Gson> gsonProvider;

  public AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory(
      Provider<ChangeLogObjectDao> changeLogObjectDaoProvider,
      Provider<Gson> gsonProvider) {
    this.changeLogObjectDaoProvider = changeLogObjectDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EntryDao get() {
    // The DAO provider runs before the Gson provider, as Java evaluates arguments left to right; a
    // failure in either stops get() before the module is called.
    return provideChangeLogObjectRepository(changeLogObjectDaoProvider.get(), gsonProvider.get());
  }

  public static AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory create(
      Provider<ChangeLogObjectDao> changeLogObjectDaoProvider,
      Provider<Gson> gsonProvider) {
    return new AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory(changeLogObjectDaoProvider, gsonProvider);
  }

  public static EntryDao provideChangeLogObjectRepository(
      ChangeLogObjectDao changeLogObjectDao, Gson gson) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideChangeLogObjectRepository(changeLogObjectDao, gson));
  }
}
