/*
 * Produces a LexemeTagDao by resolving a TagDao from its provider on each get and passing it to
 * AppDatabaseModule.INSTANCE.provideTagRepository; the result type LexemeTagDao is distinct from
 * the TagDao it consumes.
 */
package io.avt.db;

import io.avt.db.entity.TagDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.lexeme.LexemeTagDao;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDatabaseModule_ProvideTagRepositoryFactory implements Factory<LexemeTagDao> {
  private final Provider<TagDao> tagDaoProvider;

  public AppDatabaseModule_ProvideTagRepositoryFactory(Provider<TagDao> tagDaoProvider) {
    this.tagDaoProvider = tagDaoProvider;
  }

  @Override
  public LexemeTagDao get() {
    return provideTagRepository(tagDaoProvider.get());
  }

  public static AppDatabaseModule_ProvideTagRepositoryFactory create(
      Provider<TagDao> tagDaoProvider) {
    return new AppDatabaseModule_ProvideTagRepositoryFactory(tagDaoProvider);
  }

  public static LexemeTagDao provideTagRepository(TagDao tagDao) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppDatabaseModule.INSTANCE.provideTagRepository(tagDao));
  }
}
