/*
 * Checks that a language chosen through LocaleService reaches its language code flow and
 * AppCompat's application locales, and that LocalizedDateFormatter writes dates in that language.
 * An AppCompat activity with the app theme is set up before the language is set.
 */
package app.auth2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.data.Language
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.zalnetor.avt.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun chosenLanguageReachesTheFlowAndTheAppliedLocale() = runBlocking {
        // AppCompat keeps the app's language through its running activity's context.
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_AVT) }.setup()
        val locales = LocaleService()
        locales.setLanguage(Language.SPANISH)

        // Spanish appears as the tag es both in the flow and in the applied locale list.
        assertEquals("es", locales.languageCodeFlow.first())
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Calendar months start at zero, so the MARCH constant is used rather than a number.
        val march5 = java.util.GregorianCalendar(2024, java.util.Calendar.MARCH, 5).time
        // The formatter reads its language from the same LocaleService, so the date comes out in
        // long Spanish form.
        assertEquals("5 de marzo de 2024", LocalizedDateFormatter(locales).format(march5))
    }
}
