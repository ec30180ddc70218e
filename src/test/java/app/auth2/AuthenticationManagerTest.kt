/*
 * Tests AuthenticationManager and PurchasesService together on Robolectric. Linking an anonymous
 * user to a Google account keeps the user's id. The premium flag follows the test entitlements set
 * on Purchases. start builds the manager for each test and waits until the stored user has loaded.
 * stop cancels the shared scope and clears the entitlements.
 */
package app.auth2

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.zalnetor.avt.R
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.revenuecat.purchases.Purchases
import io.avt.backend.runOnMainLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticationManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * SupervisorJob keeps one failed child from cancelling the manager's other coroutines in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val google = GoogleAuthenticationManager()
    private val purchases = PurchasesService(context)
    private lateinit var manager: AuthenticationManager

    @Before
    fun start() {
        // AppInitializer runs before the manager is built on the same context.
        AppInitializer.initialize(context)
        manager = AuthenticationManager(context, google, purchases, scope)
        // The manager first reads the stored user; sign-ins below come after that.
        runOnMainLooper { manager.userState.first { it != User.Guest } }
    }

    @After
    fun stop() {
        scope.cancel()
        // Clearing the entitlements lets the next test start as an unpaid user.
        Purchases.activeEntitlementsForTesting = emptySet()
    }

    @Test
    fun googleSignInLinksTheAnonymousUser() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = screen.get()
        // The Google manager is registered while the activity is only created, before start and
        // resume.
        google.register(activity)
        screen.start().resume()
        // The anonymous id is kept for the later check. The cast fails the test if any other kind
        // of user comes back.
        val anonymous = runOnMainLooper { manager.signInAnonymouslyAndWait() } as User.AnonymousUser

        // Sign-in is started with async on the main dispatcher because it waits for an activity
        // result, which the test delivers below.
        val signIn = CoroutineScope(Dispatchers.Main).async { manager.signInWithGoogleAndWait() }
        // Once an IntentSender request has been recorded, the sign-in has launched its chooser;
        // before that there is no request to answer.
        while (shadowOf(activity).lastIntentSenderRequest == null) shadowOf(Looper.getMainLooper()).idle()
        // The account chooser of the stand-in answers with the Intent its PendingIntent holds.
        val chooser = Identity.getSignInClient(activity)
            .beginSignIn(buildSignInRequest(activity.getString(R.string.default_web_client_id)))
            .result.pendingIntent
        // The reply uses the request code of that launch, so the registered result callback
        // receives it.
        shadowOf(activity).callOnActivityResult(
            shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, shadowOf(chooser).savedIntent
        )
        val user = runOnMainLooper { signIn.await() }

        // The Google user keeps the anonymous id, which shows the account was linked rather than
        // replaced.
        assertEquals(User.GoogleUser(anonymous.id, SignInClient.LOCAL_ACCOUNT_EMAIL), user)
        assertEquals(user, manager.userState.value)
    }

    @Test
    fun premiumStateFollowsTheBillingStandIn() {
        runOnMainLooper { manager.signInAnonymouslyAndWait() }
        // The state after the login to billing: unpaid, so a free user.
        val unpaid = runOnMainLooper { purchases.stateFlow.first { !it.isAnonymous } }
        assertFalse(unpaid.premium)
        assertTrue(unpaid.isFreeUser())

        // Setting the premium entitlement should turn premium on in the state flow. first waits
        // for that emission.
        Purchases.activeEntitlementsForTesting = setOf("premium")

        val paid = runOnMainLooper { purchases.stateFlow.first { it.premium } }
        assertFalse(paid.isFreeUser())
    }
}
