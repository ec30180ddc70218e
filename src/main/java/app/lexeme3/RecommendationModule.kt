package app.lexeme3

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent as a_2

/**
 * It is abstract and has no members, so installing it adds no bindings.
 */
@Module
@InstallIn(a_2::class)
abstract class RecommendationModule {
}
