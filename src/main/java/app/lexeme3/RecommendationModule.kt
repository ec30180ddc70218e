/*
 * Declares an empty Hilt module in the singleton component that adds no bindings.
 */
package app.lexeme3

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RecommendationModule {
}
