package io.avt.db.repositories;

import io.avt.db.entity.LearningProgressDao;
import io.avt.db.entity.LearningReviewDao;

import javax.inject.Provider;

import md.c_2;

import app.auth2.n_2;

public final class LearningProgressRepository_Factory implements c_2 {
  private final Provider<n_2> dateProvider;

  private final Provider<LearningProgressDao> learningProgressDaoProvider;

  private final Provider<LearningReviewDao> reviewDaoProvider;

  public LearningProgressRepository_Factory(Provider<n_2> dateProvider,
      Provider<LearningProgressDao> learningProgressDaoProvider,
      Provider<LearningReviewDao> reviewDaoProvider) {
    this.dateProvider = dateProvider;
    this.learningProgressDaoProvider = learningProgressDaoProvider;
    this.reviewDaoProvider = reviewDaoProvider;
  }

  @Override
  public LearningProgressRepository get() {
    // Each call builds a new repository and asks every provider again, so whether the dependencies
    // are shared depends on each provider's scoping.
    return newInstance(dateProvider.get(), learningProgressDaoProvider.get(), reviewDaoProvider.get());
  }

  public static LearningProgressRepository_Factory create(
      Provider<n_2> dateProvider,
      Provider<LearningProgressDao> learningProgressDaoProvider,
      Provider<LearningReviewDao> reviewDaoProvider) {
    return new LearningProgressRepository_Factory(dateProvider, learningProgressDaoProvider, reviewDaoProvider);
  }

  /**
   * Argument order must match the repository constructor: dateProvider, progress DAO, review DAO;
   * no provider is involved here.
   */
  public static LearningProgressRepository newInstance(n_2 dateProvider,
      LearningProgressDao learningProgressDao, LearningReviewDao reviewDao) {
    return new LearningProgressRepository(dateProvider, learningProgressDao, reviewDao);
  }
}
