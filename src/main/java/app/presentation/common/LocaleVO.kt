/*
 * Describes the locales offered for display. Each one ties a short code, a flag, a localised name
 * resource, a native name and the data-layer Language value together. The fixed instances live in
 * the companion object, and its list gives them in display order.
 */
package app.presentation.common

import androidx.annotation.StringRes
import app.zalnetor.avt.R
import app.data.Language

/**
 * Value Object representing a locale (language + country/region)
 * Presentation layer VO for UI display
 */
data class LocaleVO(
    val code: String,                   // en, es, hi, ru, pt
    val flag: String,                   // 🇬🇧, 🇪🇸, 🇮🇳, 🇷🇺, 🇵🇹
    @param:StringRes val nameResourceId: Int,
    val nameNative: String,             // Native name (English, Español)
    val language: Language,             // Link to data layer Language enum
) {
    companion object {
        /**
         * ENGLISH is the only public instance, so code outside this class can reference it
         * directly; the other instances are reached only through all.
         */
        val ENGLISH = LocaleVO(
            code = "en",
            flag = "🇬🇧",
            nameResourceId = R.string.locale_english,
            nameNative = "English",
            language = Language.ENGLISH,
        )

        private val SPANISH = LocaleVO(
            code = "es",
            flag = "🇪🇸",
            nameResourceId = R.string.locale_spanish,
            nameNative = "Español",
            language = Language.SPANISH,
        )

        private val HINDI = LocaleVO(
            code = "hi",
            flag = "🇮🇳",
            nameResourceId = R.string.locale_hindi,
            nameNative = "हिंदी",
            language = Language.HINDI,
        )

        private val RUSSIAN = LocaleVO(
            code = "ru",
            flag = "🇷🇺",
            nameResourceId = R.string.locale_russian,
            nameNative = "Русский",
            language = Language.RUSSIAN,
        )

        private val PORTUGUESE = LocaleVO(
            code = "pt",
            flag = "🇵🇹",
            nameResourceId = R.string.locale_portuguese,
            nameNative = "Português",
            language = Language.PORTUGUESE,
        )

        /**
         * This order sets the display order and differs from the declaration order, placing
         * Portuguese before Russian. A new private instance must be added here, or code outside
         * this class cannot reach it.
         */
        val all = listOf(
            ENGLISH,
            SPANISH,
            HINDI,
            PORTUGUESE,
            RUSSIAN,
        )
    }
}
