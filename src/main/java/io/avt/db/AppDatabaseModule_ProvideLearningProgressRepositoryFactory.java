/*
 * Assembles the LearningDao from three inputs: a ClockSource and the learning-progress and
 * learning-review DAOs. get() resolves all three in that order and hands them to the module, which
 * builds the object. Nothing is kept between calls, so every get() repeats the full resolution.
 */
package io.avt.db;

import io.avt.db.entity.LearningProgressDao;
import io.avt.db.entity.LearningReviewDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.data.lexeme.LearningDao;

import app.auth2.ClockSource;

public final class AppDatabaseModule_ProvideLearningProgressRepositoryFactory implements Factory<LearningDao> {
  /**
   * Named dateProvider but typed ClockSource; it supplies the module's first argument.
   */
  private final Provider<ClockSource> dateProvider;

  private final Provider<LearningProgressDao> learningProgressDaoProvider;

  private final Provider<LearningReviewDao> learningReviewDaoProvider;

  public AppDatabaseModule_ProvideLearningProgressRepositoryFactory(
      Provider<ClockSource> dateProvider,
      Provider<LearningProgressDao> learningProgressDaoProvider,
      Provider<LearningReviewDao> learningReviewDaoProvider) {
    this.dateProvider = dateProvider;
    this.learningProgressDaoProvider = learningProgressDaoProvider;
    this.learningReviewDaoProvider = learningReviewDaoProvider;
  }

  @Override
  public LearningDao get() {
    // Arguments resolve left to right with the clock first, so a failure in the clock provider
    // stops get() before either DAO is requested.
    return provideLearningProgressRepository(dateProvider.get(), learningProgressDaoProvider.get(), learningReviewDaoProvider.get());
  }

  public static AppDatabaseModule_ProvideLearningProgressRepositoryFactory create(
      Provider<ClockSource> dateProvider,
      Provider<LearningProgressDao> learningProgressDaoProvider,
      Provider<LearningReviewDao> learningReviewDaoProvider) {
    return new AppDatabaseModule_ProvideLearningProgressRepositoryFactory(dateProvider, learningProgressDaoProvider, learningReviewDaoProvider);
  }

  public static LearningDao provideLearningProgressRepository(ClockSource date,
      LearningProgressDao learningProgressDao, LearningReviewDao learningReviewDao) {
    // The module's result must be non-null; checkNotNull throws NullPointerException otherwise.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideLearningProgressRepository(date, learningProgressDao, learningReviewDao));
  }
}
