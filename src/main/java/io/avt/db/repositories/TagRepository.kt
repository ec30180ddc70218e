/*
 * Stores lexeme tags as a tag row plus one join row per lexeme, whose propertyInt carries the
 * tag's orderNumber. On read, it rebuilds typed LexemeTag objects from those joins.
 */
package io.avt.db.repositories

import io.avt.db.entity.TagDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.LexemeTag
import app.data.SystemTag
import app.data.lexeme.LexemeTagDao
import io.avt.db.entity.TagEntity
import io.avt.db.entity.TagLexemeJoin
import io.avt.db.entity.TagLexemeJoinWithTag
import app.data.SolsaLinLexemeTag
import app.data.FavoriteLexemeTag
import app.data.HiddenLexemeTag
import app.data.InPlaylistLexemeTag
import app.data.RecommendedLexemeTag
import app.data.VocabularyLexemeTag

class TagRepository(
    private val tagDao: TagDao
) : LexemeTagDao {

    /**
     * The tag row is written before the join, on every call.
     */
    override suspend fun addLexemeTag(lexemeTag: LexemeTag) {
        tagDao.insert(lexemeTag.source.toEntity())
        tagDao.insertTagLexemeJoins(listOf(lexemeTag.toEntity()))
    }

    /**
     * Tag rows are written once per distinct source, then all joins go in one batch call; an empty
     * list inserts no tags and passes an empty batch.
     */
    override suspend fun addLexemeTags(list: List<LexemeTag>) {
        list.map { it.source }.distinct().forEach {
            tagDao.insert(it.toEntity())
        }

        tagDao.insertTagLexemeJoins(list.map { it.toEntity() })
    }

    /**
     * Emits mapped LexemeTag objects, remapped on each emission.
     */
    override fun getLexemeIdsForTag(tag: SystemTag): Flow<List<LexemeTag>> {
        return tagDao.getLexemeIdsForTag(tag.id).map { it.map { it.toDomain() } }
    }

    override suspend fun doesLexemeHaveTag(tag: SystemTag, lexemeId: String): Boolean {
        return tagDao.findTagLexemeJoin(tag.id, lexemeId) != null
    }

    override fun getLexemeCountForTagFlow(tag: SystemTag): Flow<Int> {
        return tagDao.getLexemeCountForTag(tag.id)
    }

    override suspend fun findLexemeRanksByTag(tag: SystemTag): List<Int> {
        return tagDao.findLexemeRanksByTag(tag.id)
    }

    override suspend fun removeTag(tag: SystemTag, lexemeId: String) {
        tagDao.deleteTagLexemeJoin(tagId = tag.id, lexemeId = lexemeId)
    }

    override suspend fun removeTagFromAllLexemes(tag: SystemTag) {
        tagDao.deleteByTagId(tag.id)
    }
}

fun TagLexemeJoinWithTag.toDomain(): LexemeTag = join.toDomain()

/**
 * An unknown tagId falls back to VOCABULARY. Only DAILY_TRAINING and RECOMMENDED use propertyInt,
 * with null read as 0. The when has no else branch, so every SystemTag value needs its own case
 * here.
 */
private fun TagLexemeJoin.toDomain(): LexemeTag {
    val source = SystemTag.fromId(tagId) ?: SystemTag.VOCABULARY
    return when (source) {
        SystemTag.DAILY_TRAINING -> SolsaLinLexemeTag.create(lexemeId, propertyInt ?: 0)
        SystemTag.FAVORITES -> FavoriteLexemeTag(lexemeId)
        SystemTag.VOCABULARY -> VocabularyLexemeTag(lexemeId)
        SystemTag.IN_PLAYLIST -> InPlaylistLexemeTag(lexemeId)
        SystemTag.HIDDEN -> HiddenLexemeTag(lexemeId)
        SystemTag.RECOMMENDED -> RecommendedLexemeTag(lexemeId, propertyInt ?: 0)
    }
}

/**
 * The tag's name is passed as both the second and the third constructor argument.
 */
fun SystemTag.toEntity(): TagEntity {
    return TagEntity(id, name, name)
}

private fun LexemeTag.toEntity(): TagLexemeJoin {
    return TagLexemeJoin(
        tagId = source.id,
        lexemeId = lexemeId,
        propertyInt = orderNumber
    )
}
