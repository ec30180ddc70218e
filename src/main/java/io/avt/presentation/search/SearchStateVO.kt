/*
 * Maps search hits and collections into the search screen's view objects, then rebuilds their
 * lexeme lists from two id sets. The toLexeme mappers create LexemeVO values with the vocabulary
 * and hidden flags cleared. The filter functions then set those flags, move hidden lexemes to
 * their own list and group the rest under rank-level headers. toSearchState counts collection
 * progress from the same sets, and the composable getters swap in localized text for recommended
 * collections.
 */
package io.avt.presentation.search

import androidx.compose.runtime.Composable
import app.zalnetor.avt.R
import app.data.lexeme.SearchDao.SearchLexemesResult
import app.lexeme.LexemeCollectionVO
import app.lexeme.LexemeGroupSource
import app.lexeme.LexemeItem
import app.lexeme.LexemeVO
import app.lexeme.SelectedLexemeCollectionVO
import app.lexeme3.LexemeCollection
import app.lexeme3.LexemeCollectionId
import app.lexeme3.LexemeSearchRepository.SearchResultEntry
import com.google.common.collect.ImmutableList.copyOf
import io.avt.presentation.search.SearchState.ResultLexemesState
import java.util.Locale
import resources.res

/**
 * Recommended collections get a fixed localized string, and the two title getters below follow the
 * same rule. Other collections return their stored text.
 */
@Composable
internal fun LexemeCollectionVO.getDescriptionText(): String {
    return if (isRecommended) {
        R.string.screen_search_recommended_description.res()
    } else {
        description
    }
}

@Composable
internal fun LexemeCollectionVO.getTitleText(): String {
    return if (isRecommended) {
        R.string.screen_search_recommended_title.res()
    } else {
        title
    }
}

@Composable
internal fun SelectedLexemeCollectionVO.getTitleText(): String {
    return if (isRecommended) {
        R.string.screen_search_recommended_title.res()
    } else {
        title
    }
}

/**
 * Sets both flags from the id sets, moves hidden lexemes to hiddenLexemes and groups the visible
 * ones by rankLevel. Groups come in the order their level first appears, and lexemes keep their
 * original order inside a group. Only LexemeVO entries are read, so any other items already in
 * lexemes are dropped and the headers are built again.
 */
internal fun SelectedLexemeCollectionVO.filterSearchResult(
    vocabularyLexemeIdSet: Set<String>,
    hiddenLexemeIdSet: Set<String>,
): SelectedLexemeCollectionVO {
    val lexemeVOList = lexemes
        .filterIsInstance<LexemeVO>()
        .map { lexemeVO ->
            lexemeVO
                .copy(
                    isInVocabulary = vocabularyLexemeIdSet.contains(lexemeVO.id),
                    isHidden = hiddenLexemeIdSet.contains(lexemeVO.id)
                )
        }
        .filterNot { it.isHidden }
        .groupBy(
            keySelector = { it.rankLevel },
            valueTransform = { it }
        )

    // Each rank level group is preceded by its header item
    val visibleLexemes: List<LexemeItem> = lexemeVOList.flatMap { (rankLevel, value) ->
        listOf<LexemeItem>(LexemeGroupSource(rankLevel)) + value
    }

    // Reads the original list, not the visible one, so every entry here ends up with isHidden set
    // to true and keeps its original order.
    val hiddenLexemes = lexemes
        .filterIsInstance<LexemeVO>()
        .filter { hiddenLexemeIdSet.contains(it.id) }
        .map { lexemeVO ->
            lexemeVO.copy(
                isInVocabulary = vocabularyLexemeIdSet.contains(lexemeVO.id),
                isHidden = hiddenLexemeIdSet.contains(lexemeVO.id)
            )
        }


    return copy(
        lexemes = copyOf(visibleLexemes),
        hiddenLexemes = copyOf(hiddenLexemes)
    )
}

/**
 * Follows the same steps as filterSearchResult, but sorts each group by lemma. For example, lemmas
 * b (level A), c (level B) and a (level A) give header A, a, b, header B, c.
 */
internal fun ResultLexemesState.filterResultLexemes(
    vocabularyLexemeIdSet: Set<String>,
    hiddenLexemeIdSet: Set<String>,
): ResultLexemesState {
    val lexemeVOList = lexemes
        .filterIsInstance<LexemeVO>()
        .map { lexemeVO ->
            lexemeVO
                .copy(
                    isInVocabulary = vocabularyLexemeIdSet.contains(lexemeVO.id),
                    isHidden = hiddenLexemeIdSet.contains(lexemeVO.id),
                )
        }
        .filterNot { it.isHidden }
        .groupBy(
            keySelector = { it.rankLevel },
            valueTransform = { it }
        )

    // Each rank level group is preceded by its header item
    val visibleLexemes: List<LexemeItem> = lexemeVOList.flatMap { (rankLevel, value) ->
        val order = compareBy<LexemeVO> { it.lemma }
        val sortedValue = value.sortedWith(order)
        listOf<LexemeItem>(LexemeGroupSource(rankLevel)) + sortedValue
    }

    val hiddenLexemes = lexemes
        .filterIsInstance<LexemeVO>()
        .filter { hiddenLexemeIdSet.contains(it.id) }
        .map { lexemeVO ->
            lexemeVO.copy(
                isInVocabulary = vocabularyLexemeIdSet.contains(lexemeVO.id),
                isHidden = hiddenLexemeIdSet.contains(lexemeVO.id),
            )
        }

    return copy(
        lexemes = copyOf(visibleLexemes),
        hiddenLexemes = copyOf(hiddenLexemes),
    )
}

/**
 * The vocabulary and hidden flags start false here, and the filter functions set them later.
 */
internal fun SearchResultEntry.toLexeme(): LexemeVO {
    val id: String = this.lexemeId

    var lemma: String = this.lemma
    // This check stops lemma[0] from throwing on an empty lemma. Otherwise the first character is
    // uppercased with Locale.ROOT, so apple becomes Apple.
    if (lemma.isNotEmpty()) {
        lemma = lemma[0].uppercase(Locale.ROOT) + lemma.substring(1)
    }

    var matchedToken: String? = this.matchedToken
    // The token is compared with the unmodified lemma, so it is kept only when it differs from the
    // lemma, and it is then lowercased.
    if (matchedToken == this.lemma) {
        matchedToken = null
    } else {
        matchedToken = this.matchedToken.lowercase(Locale.ROOT)
    }

    // split always yields at least one piece, so this keeps the trimmed text before the first
    // comma. For example, "house, home" gives "house", and an empty string stays empty rather than
    // becoming null.
    var translation: String? = this.translations.split(",").run {
        firstOrNull()?.trim()
    }

    val query: String = this.query
    val rank: Int = this.lexemeRank

    return LexemeVO(
        id = id,
        lemma = lemma,
        matchedToken = matchedToken,
        query = query,
        isInVocabulary = false,
        translation = translation,
        isHidden = false,
        rank = rank
    )
}

/**
 * Works like the SearchResultEntry mapper, but leaves the matched token null and the query empty.
 */
internal fun SearchLexemesResult.toLexeme(): LexemeVO {
    val id: String = this.lexemeId

    var lemma: String = this.lemma
    if (lemma.isNotEmpty()) {
        lemma = lemma[0].uppercase(Locale.ROOT) + lemma.substring(1)
    }

    var translation: String? = this.translations.split(",").run {
        firstOrNull()?.trim()
    }

    val query: String = ""
    val rank: Int = this.rank

    return LexemeVO(
        id = id,
        lemma = lemma,
        matchedToken = null,
        query = query,
        isInVocabulary = false,
        translation = translation,
        isHidden = false,
        rank = rank
    )
}

internal fun LexemeCollection.toSearchState(
    vocabularyLexemeIdSet: Set<String>,
    hiddenLexemeIdSet: Set<String>,
): LexemeCollectionVO {
    val id: LexemeCollectionId = this.id
    val title: String = this.title
    val description: String = this.description
    val totalCount: Int = this.lexemeIds.size
    // An id found in both sets counts once, while an id repeated in lexemeIds counts at each
    // occurrence. For example, ids a, b, c with vocabulary {a} and hidden {a, b} give 2 of 3.
    val learningCount: Int = lexemeIds.count { lexemeId ->
        hiddenLexemeIdSet.contains(lexemeId) || vocabularyLexemeIdSet.contains(lexemeId)
    }
    val isRecommended: Boolean = this.isRecommended

    return LexemeCollectionVO(
        id = id,
        title = title,
        description = description,
        totalLexemeCount = totalCount,
        inProgressLexemeCount = learningCount,
        isRecommended = isRecommended,
    )
}
