/*
 * Publishes lexeme collections through a state flow that starts empty. Each collector of the
 * returned flow first loads recommended lexemes, then receives the current list. If any lexemes
 * come back, the state holds one recommended collection.
 */
package app.lexeme3

import app.textutil.toImmutableList
import com.google.common.collect.ImmutableList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Service for managing lexeme collections.
 *
 * Provides read-only access to collection data.
 */
@Singleton
class LexemeCollectionService @Inject constructor(
    private val recommendationService: RecommendationService,
) {
    private val recommendations = MutableStateFlow<List<LexemeCollection>>(emptyList())

    fun getLexemeCollectionsFlow(): Flow<ImmutableList<LexemeCollection>> {
        // onStart runs before the state is collected, so the first value a collector sees already
        // reflects the load.
        return recommendations.map { it.toImmutableList() }
            .onStart { setRecommendations() }
    }

    private suspend fun setRecommendations() {
        val recommendedLexemes = recommendationService.getRecommendedLexemes()
        // An empty result leaves the state unchanged, so it keeps an empty list or an earlier
        // collection.
        if (recommendedLexemes.isEmpty()) return

        // Title and description stay empty because the recommended collection is system-managed.
        recommendations.value = listOf(LexemeCollection(
            id = LexemeCollectionId.RECOMMENDED,
            title = "",
            description = "",
            lexemeIds = recommendedLexemes
        ))
    }
}
