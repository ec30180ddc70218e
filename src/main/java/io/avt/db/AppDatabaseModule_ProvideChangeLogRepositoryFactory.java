package io.avt.db;

import io.avt.db.entity.ChangeLogDao;

import javax.inject.Provider;

import di.NullChecks;
import di.ValueFactory;

import json.JsonMapper;

import app.data.lexeme.ChangeLogRepository2;

/**
 * Pairs a ChangeLogDao with a JsonMapper to produce a ChangeLogRepository2. Both providers stay
 * unresolved until get() runs.
 */
public final class AppDatabaseModule_ProvideChangeLogRepositoryFactory implements ValueFactory<ChangeLogRepository2> {
  private final Provider<ChangeLogDao> changeLogDaoProvider;

  private final Provider<JsonMapper> gsonProvider;

  public AppDatabaseModule_ProvideChangeLogRepositoryFactory(
      Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<JsonMapper> gsonProvider) {
    this.changeLogDaoProvider = changeLogDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChangeLogRepository2 get() {
    // Both providers are resolved on each call, the DAO first and then gsonProvider. No earlier
    // result is reused.
    return provideChangeLogRepository(changeLogDaoProvider.get(), gsonProvider.get());
  }

  public static AppDatabaseModule_ProvideChangeLogRepositoryFactory create(
      Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<JsonMapper> gsonProvider) {
    return new AppDatabaseModule_ProvideChangeLogRepositoryFactory(changeLogDaoProvider, gsonProvider);
  }

  public static ChangeLogRepository2 provideChangeLogRepository(ChangeLogDao changeLogDao,
      JsonMapper gson) {
    return NullChecks.checkNotNull(AppDatabaseModule.INSTANCE.provideChangeLogRepository(changeLogDao, gson));
  }
}
