package io.avt.domain.datasource

/**
 * The numbered batches of content updates: which lexemes, rank ranges or all lexemes have a newer
 * version to fetch.
 */
interface ILexemeChangeLogDataSource {

    data class LexemeChangeLog(
        val modelVersion: Int,
        val updateLexemes: List<UpdateLexeme>,
        val updateAllLexemes: UpdateAllLexemes?,
        val updateRanges: List<UpdateRange>,
    ) {
        data class UpdateLexeme(val lexemeId: String, val version: Int)

        data class UpdateAllLexemes(val version: Int)

        data class UpdateRange(val fromRank: Int, val toRank: Int, val version: Int)

        companion object {
            /**
             * A batch with nothing in it; readers compare with it to find the end of the log.
             */
            fun empty(): LexemeChangeLog = LexemeChangeLog(0, listOf(), null, listOf())
        }
    }

    /**
     * Thrown for a batch whose model version this app cannot read.
     */
    object UnsupportedVersionException : Exception()

    /**
     * A failure is returned as a failed Result, not thrown to the caller.
     */
    suspend fun getLexemeChangeLogBatch(minVersion: Int): Result<LexemeChangeLog>
}
