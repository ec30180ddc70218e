package io.avt.backend

import android.content.Context
import com.google.gson.Gson
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Word files shipped in the app's assets as lexemes/{id}.json, in the storage format, so that the
 * onboarding words open without a download.
 */
class FirebaseLexemeDataSourceLocalCache(private val context: Context) {

    private val gson = Gson()

    /**
     * Null when the app ships no file for this id.
     */
    suspend fun findLexeme(id: String): FirebaseLexemeDataSource.LexemeDto? =
        withContext(Dispatchers.IO) {
            try {
                context.assets.open("lexemes/$id.json").reader().use {
                    gson.fromJson(it, FirebaseLexemeDataSource.ResponseDto::class.java).lexeme
                }
            } catch (e: FileNotFoundException) {
                null
            }
        }

    companion object {
        /**
         * The words offered in onboarding for each skill level; each one is shipped in the assets.
         */
        fun getOnboardingLexemeIdsEasy(): List<String> =
            listOf("go", "good", "house", "water", "eat")

        fun getOnboardingLexemeIdsMedium(): List<String> =
            listOf("improve", "careful", "journey", "advice", "borrow")

        fun getOnboardingLexemeIdsHard(): List<String> =
            listOf("undermine", "scrutiny", "resilient", "ambiguous", "meticulous")
    }
}
