package io.avt.db;

import io.avt.db.entity.ChangeLogObjectDao;

import javax.inject.Provider;

import di.NullChecks;
import di.ValueFactory;

import json.JsonMapper;

import app.data.lexeme.EntryDao;

/**
 * Builds an EntryDao from a ChangeLogObjectDao and a JsonMapper through
 * provideChangeLogObjectRepository. Because this is a ValueFactory<EntryDao>, consumers ask for
 * EntryDao, not a repository type.
 */
public final class AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory implements ValueFactory<EntryDao> {
  private final Provider<ChangeLogObjectDao> changeLogObjectDaoProvider;

  private final Provider<JsonMapper> gsonProvider;

  public AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory(
      Provider<ChangeLogObjectDao> changeLogObjectDaoProvider,
      Provider<JsonMapper> gsonProvider) {
    this.changeLogObjectDaoProvider = changeLogObjectDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EntryDao get() {
    // Java evaluates arguments left to right, so the DAO provider is resolved before gsonProvider
    // on every call.
    return provideChangeLogObjectRepository(changeLogObjectDaoProvider.get(), gsonProvider.get());
  }

  public static AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory create(
      Provider<ChangeLogObjectDao> changeLogObjectDaoProvider,
      Provider<JsonMapper> gsonProvider) {
    return new AppDatabaseModule_ProvideChangeLogObjectRepositoryFactory(changeLogObjectDaoProvider, gsonProvider);
  }

  public static EntryDao provideChangeLogObjectRepository(
      ChangeLogObjectDao changeLogObjectDao, JsonMapper gson) {
    return NullChecks.checkNotNull(AppDatabaseModule.INSTANCE.provideChangeLogObjectRepository(changeLogObjectDao, gson));
  }
}
