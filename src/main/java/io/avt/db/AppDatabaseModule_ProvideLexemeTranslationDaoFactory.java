/*
 * Obtains a LexemeTranslationDao for Dagger by taking the AppDatabase from its provider on each
 * get and asking AppDatabaseModule.INSTANCE.provideLexemeTranslationDao for the DAO; create and
 * the constructor only store the provider.
 */
package io.avt.db;

import io.avt.db.entity.LexemeTranslationDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDatabaseModule_ProvideLexemeTranslationDaoFactory implements Factory<LexemeTranslationDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideLexemeTranslationDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LexemeTranslationDao get() {
    return provideLexemeTranslationDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideLexemeTranslationDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideLexemeTranslationDaoFactory(appDatabaseProvider);
  }

  public static LexemeTranslationDao provideLexemeTranslationDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideLexemeTranslationDao(appDatabase));
  }
}
