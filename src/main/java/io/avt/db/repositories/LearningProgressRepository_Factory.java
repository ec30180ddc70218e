/*
 * Builds a new LearningProgressRepository for Dagger. The factory holds three providers, and each
 * get call pulls a clock source, a progress DAO and a review DAO from them and passes them to
 * newInstance, which calls the repository constructor. create wraps the providers into a factory,
 * while newInstance builds directly from values the caller has already resolved.
 */
package io.avt.db.repositories;

import io.avt.db.entity.LearningProgressDao;
import io.avt.db.entity.LearningReviewDao;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.auth2.ClockSource;

public final class LearningProgressRepository_Factory implements Factory<LearningProgressRepository> {
  private final Provider<ClockSource> dateProvider;

  private final Provider<LearningProgressDao> learningProgressDaoProvider;

  private final Provider<LearningReviewDao> reviewDaoProvider;

  public LearningProgressRepository_Factory(Provider<ClockSource> dateProvider,
      Provider<LearningProgressDao> learningProgressDaoProvider,
      Provider<LearningReviewDao> reviewDaoProvider) {
    this.dateProvider = dateProvider;
    this.learningProgressDaoProvider = learningProgressDaoProvider;
    this.reviewDaoProvider = reviewDaoProvider;
  }

  @Override
  public LearningProgressRepository get() {
    // Every call makes a fresh repository and asks the three providers again, in the order of the
    // constructor's arguments.
    return newInstance(dateProvider.get(), learningProgressDaoProvider.get(), reviewDaoProvider.get());
  }

  public static LearningProgressRepository_Factory create(
      Provider<ClockSource> dateProvider,
      Provider<LearningProgressDao> learningProgressDaoProvider,
      Provider<LearningReviewDao> reviewDaoProvider) {
    return new LearningProgressRepository_Factory(dateProvider, learningProgressDaoProvider, reviewDaoProvider);
  }

  public static LearningProgressRepository newInstance(ClockSource dateProvider,
      LearningProgressDao learningProgressDao, LearningReviewDao reviewDao) {
    return new LearningProgressRepository(dateProvider, learningProgressDao, reviewDao);
  }
}
