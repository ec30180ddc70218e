package app.auth2

import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.data.Language
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Wrapper around AppCompat's application locale storage.
 */
class LocaleService @Inject constructor() {

    /**
     * Polls the current application language once a second and emits it only when it changes.
     */
    val languageFlow: Flow<Language> = flow {
        // Never ends on its own. It stops only when the collecting coroutine is cancelled at emit
        // or delay, and the first value is emitted without waiting.
        while (true) {
            emit(currentLanguage())
            delay(1_000)
        }
    }.distinctUntilChanged()

    /**
     * Flow of the currently selected locale code (e.g. `"en"`).
     *
     * This flow is poll-based and emits updates periodically.
     */
    val languageCodeFlow: Flow<String> = languageFlow.map { it.code }

    /**
     * Return the currently selected [Language].
     *
     * If the active locale is not supported, this falls back to English.
     */
    fun currentLanguage(): Language {
        val locales = AppCompatDelegate.getApplicationLocales()
        // An empty application locale list, meaning nothing is stored yet, gives null here and
        // therefore English.
        val first = LocaleMatcher.toLocaleList(locales).firstOrNull()
        return first?.let { Language.fromTwoLetterCode(it.language) } ?: Language.ENGLISH
    }

    /**
     * Ensures AppCompat has an application locale set.
     *
     * No-op if a locale is already set; otherwise it chooses the best supported locale from the
     * provided [resources] configuration (fallback: English).
     */
    fun applyDefaultLocale(resources: Resources) {
        val current = AppCompatDelegate.getApplicationLocales()
        // Any locale that is already stored is kept, so this writes only when the stored list is
        // empty.
        if (LocaleMatcher.toLocaleList(current).any()) return

        val locales = LocaleMatcher.localesFromConfig(resources.configuration)
        val matched = LocaleMatcher.matchLocale(locales)
        // Only the language part is stored and any country is dropped; a match of en-GB is saved
        // as "en".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(matched.language))
    }

    /**
     * Applies the selected language via AppCompat.
     */
    fun setLanguage(language: Language) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.code))
    }
}
