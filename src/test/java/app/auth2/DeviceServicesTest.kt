package app.auth2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.data.Language
import io.avt.db.newAppState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.zalnetor.avt.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.threeten.bp.LocalDate

// The app's own Application class is not in the build yet (see not-compiled.txt).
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

        assertEquals("es", locales.languageCodeFlow.first())
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val march5 = java.util.GregorianCalendar(2024, java.util.Calendar.MARCH, 5).time
        assertEquals("5 de marzo de 2024", LocalizedDateFormatter(locales).format(march5))
    }

    @Test
    fun offlineAndOnlineReachTheInternetProblemsFlow() = runBlocking {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val status: NetworkStatusProvider = NetworkStatusChecker(context)

        shadowOf(connectivity).setNetworkCapabilities(network, internet)
        assertEquals(false, status.getInternetProblemsFlow().first())

        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        assertEquals(true, status.getInternetProblemsFlow().first())
    }

    @Test
    fun developerDayOffsetMovesTheClock() = runBlocking {
        val state = newAppState()
        val clock: ClockSource = DefaultDateProvider(state)
        val today = LocalDate.now()
        assertEquals(today, clock.currentInstant())

        state.saveDateProviderNowPlusDays(2)
        // The offset is read at most once a second.
        Thread.sleep(1_100)

        assertEquals(today.plusDays(2), clock.currentInstant())
        assertEquals(today.plusDays(2), clock.getTicks().first())
        val shift = clock.getCurrentTimeMillis() - System.currentTimeMillis()
        assertEquals(2 * 24 * 60 * 60 * 1000.0, shift.toDouble(), 1_000.0)
    }
}
