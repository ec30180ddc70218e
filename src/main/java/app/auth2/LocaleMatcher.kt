package app.auth2

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import app.data.Language
import java.util.Locale

object LocaleMatcher {

    /**
     * The declaration order of Language decides which entry wins when several entries share a
     * language.
     */
    private val supportedLocales: List<Locale> =
        Language.values().map { it.toLocale() }

    /**
     * Returns the best matching supported locale for the provided candidates.
     *
     * Exact matches are preferred, then a supported locale of the same language without a
     * country, then any supported locale of the same language; falls back to English.
     */
    fun matchLocale(locales: List<Locale>): Locale =
        findBestMatch(locales)

    /**
     * Reads locales from an Android [Configuration] using AndroidX compatibility APIs.
     */
    fun localesFromConfig(config: Configuration): List<Locale> =
        readConfigLocales(config)

    /**
     * Converts AppCompat's [LocaleListCompat] to a plain [List] of [Locale] values.
     */
    fun toLocaleList(locales: LocaleListCompat): List<Locale> =
        collectLocales(locales)

    private fun findBestMatch(candidates: List<Locale>): Locale {
        // Each candidate goes through all three tiers before the next one is tried, so candidate
        // order beats match quality.
        for (candidate in prioritizeEnglish(candidates)) {
            // Equality includes country and variant, so en-GB does not match a plain en entry at
            // this step.
            val exact = supportedLocales.firstOrNull { it == candidate }
            if (exact != null) return exact

            val languageOnly =
                supportedLocales.firstOrNull {
                    // For fr-CA, a country-less fr entry is preferred over any regional fr entry.
                    it.language == candidate.language && it.country.isEmpty()
                }
            if (languageOnly != null) return languageOnly

            val languageMatch =
                supportedLocales.firstOrNull { it.language == candidate.language }
            if (languageMatch != null) return languageMatch
        }

        // Reached only when no supported locale has the language "en", because prioritizeEnglish
        // always supplies an English candidate, even for empty input.
        return Locale.ENGLISH
    }

    private fun readConfigLocales(config: Configuration): List<Locale> =
        collectLocales(ConfigurationCompat.getLocales(config))

    // English candidates are moved to the end (or appended) so English is tried last.
    private fun prioritizeEnglish(locales: List<Locale>): List<Locale> =
        if (locales.any { it.language == "en" }) {
            // sortedBy is stable and false sorts before true, so non-English entries keep their
            // relative order.
            locales.sortedBy { it.language == "en" }
        } else {
            locales + Locale("en")
        }

    /**
     * Null entries are dropped, and an empty compat list gives an empty result.
     */
    private fun collectLocales(locales: LocaleListCompat): List<Locale> =
        (0 until locales.size()).map(locales::get).filterNotNull()
}
