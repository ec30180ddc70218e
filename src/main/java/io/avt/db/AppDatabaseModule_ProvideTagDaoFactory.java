/*
 * Hands Dagger a TagDao taken from the AppDatabase supplied by its provider, delegating to
 * AppDatabaseModule.INSTANCE.provideTagDao on every get call without caching the result.
 */
package io.avt.db;

import io.avt.db.entity.TagDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDatabaseModule_ProvideTagDaoFactory implements Factory<TagDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideTagDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TagDao get() {
    return provideTagDao(appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideTagDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideTagDaoFactory(appDatabaseProvider);
  }

  public static TagDao provideTagDao(AppDatabase appDatabase) {
    // A null DAO from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideTagDao(appDatabase));
  }
}
