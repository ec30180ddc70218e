/*
 * Adapts the AppStateRepository into a FeedbackRepository: get() resolves the repository and the
 * module returns the FeedbackRepository built from it, with nothing held between calls.
 */
package io.avt.db;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.activity.FeedbackRepository;

public final class AppDatabaseModule_ProvideIFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  /**
   * Several factories in this package take this same AppStateRepository provider, so each builds
   * its result over whatever instance that provider supplies.
   */
  private final Provider<AppStateRepository> repositoryProvider;

  public AppDatabaseModule_ProvideIFeedbackRepositoryFactory(
      Provider<AppStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackRepository get() {
    return provideIFeedbackRepository(repositoryProvider.get());
  }

  public static AppDatabaseModule_ProvideIFeedbackRepositoryFactory create(
      Provider<AppStateRepository> repositoryProvider) {
    return new AppDatabaseModule_ProvideIFeedbackRepositoryFactory(repositoryProvider);
  }

  public static FeedbackRepository provideIFeedbackRepository(AppStateRepository repository) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNull(AppDatabaseModule.INSTANCE.provideIFeedbackRepository(repository));
  }
}
