package io.avt.db.repositories

import io.avt.db.entity.TagEntity
import io.avt.db.entity.TagLexemeJoin
import io.avt.db.entity.TagLexemeJoinWithTag
import app.data.SolsaLinLexemeTag
import app.data.FavoriteLexemeTag
import app.data.HiddenLexemeTag
import app.data.InPlaylistLexemeTag
import app.data.LexemeTag
import app.data.RecommendedLexemeTag
import app.data.SystemTag
import app.data.VocabularyLexemeTag

/**
 * Only the join row is converted; the attached tag entity is not read.
 */
fun TagLexemeJoinWithTag.toDomain(): LexemeTag = join.toDomain()

private fun TagLexemeJoin.toDomain(): LexemeTag {
    // Tag ids that SystemTag does not recognise are read as VOCABULARY rather than failing.
    val source = SystemTag.fromId(tagId) ?: SystemTag.VOCABULARY
    return when (source) {
        // A null propertyInt becomes order 0.
        SystemTag.DAILY_TRAINING -> SolsaLinLexemeTag.create(lexemeId, propertyInt ?: 0)
        SystemTag.FAVORITES -> FavoriteLexemeTag(lexemeId)
        SystemTag.VOCABULARY -> VocabularyLexemeTag(lexemeId)
        SystemTag.IN_PLAYLIST -> InPlaylistLexemeTag(lexemeId)
        SystemTag.HIDDEN -> HiddenLexemeTag(lexemeId)
        SystemTag.RECOMMENDED -> RecommendedLexemeTag(lexemeId, propertyInt ?: 0)
    }
}

fun SystemTag.toEntity(): TagEntity {
    // The tag's name fills both name fields.
    return TagEntity(id, name, name)
}

private fun LexemeTag.toEntity(): TagLexemeJoin {
    return TagLexemeJoin(
        tagId = source.id,
        lexemeId = lexemeId,
        propertyInt = orderNumber
    )
}
