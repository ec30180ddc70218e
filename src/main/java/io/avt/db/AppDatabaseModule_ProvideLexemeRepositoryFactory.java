/*
 * Supplies a LexemeDao2 to Dagger by pulling one LexemeDao, LexemeMeaningDao, UsageExampleDao,
 * LexemeTranslationDao and ClockSource from the providers given at construction and passing them,
 * in that order, to AppDatabaseModule.INSTANCE.provideLexemeRepository. Instances come from create
 * or the constructor, and get then builds the repository. The static provideLexemeRepository does
 * the same step for a caller that already holds the five dependencies. The only state kept between
 * calls is the five providers.
 */
package io.avt.db;

import io.avt.db.entity.LexemeDao;
import io.avt.db.entity.LexemeMeaningDao;
import io.avt.db.entity.LexemeTranslationDao;
import io.avt.db.entity.UsageExampleDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.lexeme.LexemeDao2;

import app.auth2.ClockSource;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDatabaseModule_ProvideLexemeRepositoryFactory implements Factory<LexemeDao2> {
  private final Provider<LexemeDao> lexemeDaoProvider;

  private final Provider<LexemeMeaningDao> lexemeMeaningDaoProvider;

  private final Provider<UsageExampleDao> usageExampleDaoProvider;

  private final Provider<LexemeTranslationDao> lexemeTranslationDaoProvider;

  // Holds the provider for the ClockSource argument; it stores no date value itself.
  private final Provider<ClockSource> dateProvider;

  public AppDatabaseModule_ProvideLexemeRepositoryFactory(Provider<LexemeDao> lexemeDaoProvider,
      Provider<LexemeMeaningDao> lexemeMeaningDaoProvider,
      Provider<UsageExampleDao> usageExampleDaoProvider,
      Provider<LexemeTranslationDao> lexemeTranslationDaoProvider,
      Provider<ClockSource> dateProvider) {
    this.lexemeDaoProvider = lexemeDaoProvider;
    this.lexemeMeaningDaoProvider = lexemeMeaningDaoProvider;
    this.usageExampleDaoProvider = usageExampleDaoProvider;
    this.lexemeTranslationDaoProvider = lexemeTranslationDaoProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public LexemeDao2 get() {
    // Each call resolves all five providers anew and builds through the module, so this factory
    // caches nothing; whether the same repository comes back twice depends on how the providers
    // are scoped.
    return provideLexemeRepository(lexemeDaoProvider.get(), lexemeMeaningDaoProvider.get(), usageExampleDaoProvider.get(), lexemeTranslationDaoProvider.get(), dateProvider.get());
  }

  public static AppDatabaseModule_ProvideLexemeRepositoryFactory create(
      Provider<LexemeDao> lexemeDaoProvider, Provider<LexemeMeaningDao> lexemeMeaningDaoProvider,
      Provider<UsageExampleDao> usageExampleDaoProvider,
      Provider<LexemeTranslationDao> lexemeTranslationDaoProvider,
      Provider<ClockSource> dateProvider) {
    return new AppDatabaseModule_ProvideLexemeRepositoryFactory(lexemeDaoProvider, lexemeMeaningDaoProvider, usageExampleDaoProvider, lexemeTranslationDaoProvider, dateProvider);
  }

  public static LexemeDao2 provideLexemeRepository(LexemeDao lexemeDao,
      LexemeMeaningDao lexemeMeaningDao, UsageExampleDao usageExampleDao,
      LexemeTranslationDao lexemeTranslationDao, ClockSource dateProvider) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // handed to the injector.
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideLexemeRepository(lexemeDao, lexemeMeaningDao, usageExampleDao, lexemeTranslationDao, dateProvider));
  }
}
