/*
 * Builds the ChangeLogRepository2 through the module, so code depending on that type receives a
 * repository over the change-log DAO rather than the DAO itself. No instance is stored, so each
 * get() returns whatever the module builds from freshly resolved inputs.
 */
package io.avt.db;

import io.avt.db.entity.ChangeLogDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.gson.Gson;

import app.data.lexeme.ChangeLogRepository2;

/**
 * Pairs a ChangeLogDao with a Gson to produce a ChangeLogRepository2. Both providers stay
 * unresolved until get() runs.
 */
public final class AppDatabaseModule_ProvideChangeLogRepositoryFactory implements Factory<ChangeLogRepository2> {
  private final Provider<ChangeLogDao> changeLogDaoProvider;

  private final Provider<Gson> gsonProvider;

  public AppDatabaseModule_ProvideChangeLogRepositoryFactory(
      Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<Gson> gsonProvider) {
    this.changeLogDaoProvider = changeLogDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChangeLogRepository2 get() {
    // The DAO is resolved before the Gson, following Java's left-to-right argument order.
    return provideChangeLogRepository(changeLogDaoProvider.get(), gsonProvider.get());
  }

  public static AppDatabaseModule_ProvideChangeLogRepositoryFactory create(
      Provider<ChangeLogDao> changeLogDaoProvider,
      Provider<Gson> gsonProvider) {
    return new AppDatabaseModule_ProvideChangeLogRepositoryFactory(changeLogDaoProvider, gsonProvider);
  }

  public static ChangeLogRepository2 provideChangeLogRepository(ChangeLogDao changeLogDao,
      Gson gson) {
    // checkNotNull turns a null module result into a NullPointerException at injection time.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideChangeLogRepository(changeLogDao, gson));
  }
}
