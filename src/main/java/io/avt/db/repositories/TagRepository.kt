package io.avt.db.repositories

import io.avt.db.entity.TagDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.data.LexemeTag
import app.data.SystemTag
import app.data.lexeme.LexemeTagDao

class TagRepository(
    private val tagDao: TagDao
) : LexemeTagDao {

    /**
     * The tag row is written before the join so the join has a tag to point at.
     */
    override suspend fun addLexemeTag(lexemeTag: LexemeTag) {
        tagDao.insert(lexemeTag.source.toEntity())
        tagDao.insertTagLexemeJoins(listOf(lexemeTag.toEntity()))
    }

    override suspend fun addLexemeTags(list: List<LexemeTag>) {
        // Each distinct source tag is inserted once, even when many lexemes in the list share it.
        list.map { it.source }.distinct().forEach {
            tagDao.insert(it.toEntity())
        }

        // All joins go through one call after every tag row exists.
        tagDao.insertTagLexemeJoins(list.map { it.toEntity() })
    }

    override fun getLexemeIdsForTag(tag: SystemTag): Flow<List<LexemeTag>> {
        return tagDao.getLexemeIdsForTag(tag.id).map { it.map { it.toDomain() } }
    }

    override suspend fun doesLexemeHaveTag(tag: SystemTag, lexemeId: String): Boolean {
        // A lexeme has the tag exactly when a join row for the pair exists.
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
