/*
 * Downloads one lexeme change-log batch from a fixed storage bucket, a JSON file named by the
 * requested minimum version, and parses it with Gson into LexemeChangeLogDto. Batches with an
 * unsupported model version are rejected, and the rest are mapped to the domain LexemeChangeLog.
 * The public getLexemeChangeLogBatch runs the private loader inside runCatching, so download,
 * parse and version errors all come back as a failed Result after a warning log instead of being
 * thrown.
 */
package io.avt.backend

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.avt.domain.datasource.ILexemeChangeLogDataSource
import org.slf4j.LoggerFactory

class FirebaseLexemeChangeLogDataSource : ILexemeChangeLogDataSource {
    private val logger = LoggerFactory.getLogger(FirebaseLexemeChangeLogDataSource::class.java)
    private val storage = FirebaseStorage.getInstance(
        Firebase.app,
        "gs://zalnetor-app-prod.appspot.com"
    )

    val gson = Gson()

    private suspend fun getLexemeChangeLogBatchInternal(
        minVersion: Int
    ): ILexemeChangeLogDataSource.LexemeChangeLog {
        // For minVersion 5 the file read is app/en/lexemes/change_log/5.json.
        val changeLogBytes = storage
            .downloadFile("app/en/lexemes/change_log/$minVersion.json")
        val json = String(changeLogBytes)
        val dto = gson.fromJson(json, LexemeChangeLogDto::class.java)
        // Change logs without a model version or newer than version 2 are rejected
        if ((dto.modelVersion ?: Int.MAX_VALUE) > 2) throw ILexemeChangeLogDataSource.UnsupportedVersionException
        return dto.toDomain()
    }

    override suspend fun getLexemeChangeLogBatch(
        minVersion: Int
    ): Result<ILexemeChangeLogDataSource.LexemeChangeLog> {
        logger.info("Getting lexeme change log batch $minVersion")
        // An UnsupportedVersionException thrown by the loader ends up here as the Result's
        // failure, alongside download and parse errors.
        val result = runCatching {
            getLexemeChangeLogBatchInternal(minVersion)
        }
        result.onSuccess {
            logger.info("Got lexeme change log batch $minVersion")
        }
        result.onFailure {
            logger.warn("Failed to get lexeme change log batch $minVersion", it)
        }
        return result
    }

    data class LexemeChangeLogDto(
        @SerializedName("model_version")
        val modelVersion: Int?,
        @SerializedName("update_lexemes")
        val updateLexemes: List<UpdateLexemeDto>?,
        @SerializedName("update_all_lexemes")
        val updateAllLexemes: UpdateAllLexemesDto?,
        @SerializedName("update_ranges")
        val updateRanges: List<UpdateRangeDto>?,
    ) {
        data class UpdateLexemeDto(
            @SerializedName("lexeme_id")
            val lexemeId: String,
            val version: Int
        )

        data class UpdateAllLexemesDto(val version: Int)
        data class UpdateRangeDto(
            @SerializedName("from_rank")
            val fromRank: Int,
            @SerializedName("to_rank")
            val toRank: Int,
            val version: Int
        )

        /**
         * Missing lists become empty lists, and a missing update_all_lexemes stays null. On the
         * path through getLexemeChangeLogBatchInternal the version check has already run, so
         * modelVersion is non-null and at most 2 here, and the Int.MAX_VALUE default is not
         * reached on that path.
         */
        fun toDomain() = ILexemeChangeLogDataSource.LexemeChangeLog(
            modelVersion = modelVersion ?: Int.MAX_VALUE,
            updateLexemes = updateLexemes?.map {
                ILexemeChangeLogDataSource.LexemeChangeLog.UpdateLexeme(it.lexemeId, it.version)
            } ?: listOf(),
            updateAllLexemes = updateAllLexemes?.let {
                ILexemeChangeLogDataSource.LexemeChangeLog.UpdateAllLexemes(it.version)
            },
            updateRanges = updateRanges?.map {
                ILexemeChangeLogDataSource.LexemeChangeLog.UpdateRange(it.fromRank, it.toRank, it.version)
            } ?: listOf()
        )
    }
}
