/*
 * Formats a Date as month name, day and year in the app's current language, and lets Android
 * arrange those fields to suit that locale.
 */
package app.auth2

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalizedDateFormatter @Inject constructor(
    private val localeService: LocaleService
) {
    fun format(date: Date): String {
        val locale = localeService.currentLanguage().toLocale()
        // The skeleton only names the fields; getBestDateTimePattern chooses their order and
        // punctuation for the locale.
        val pattern = DateFormat.getBestDateTimePattern(locale, "MMMMd, yyyy")
        val simpleDateFormat = SimpleDateFormat(pattern, locale)

        return simpleDateFormat.format(date)
    }
}
