/*
 * Runs Google sign-in through the Identity SignInClient and reports each outcome as an AuthResult
 * in a state flow. register must come first: it keeps the activity, creates the client and
 * registers a result launcher on that activity. startSignIn begins sign-in and launches the
 * returned intent through the launcher. The launcher callback then takes the Google ID token from
 * the result intent. unregister drops the activity and the launcher but keeps the client.
 */
package app.auth2

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.zalnetor.avt.R
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.slf4j.LoggerFactory

class GoogleAuthenticationManager {
    /**
     * Set by register and cleared by unregister. These fields are read when sign-in starts and
     * inside the result callback.
     */
    @Volatile
    private var signInClient: SignInClient? = null
    @Volatile
    private var activity: ComponentActivity? = null
    @Volatile
    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    private val logger = LoggerFactory.getLogger("GoogleAuthenticationManager")

    /**
     * Holds Loading until the first attempt. startSignIn sets Idle, and the listeners or the
     * launcher callback later set Success or Failure.
     */
    private val authState: MutableStateFlow<AuthResult> =
        MutableStateFlow(AuthResult.Loading)

    val authStateFlow: StateFlow<AuthResult> =
        authState

    fun register(
        activity: ComponentActivity
    ) {
        this.activity = activity

        this.signInClient = Identity.getSignInClient(activity)

        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so register has to run early in the activity's setup.
        val activityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            runCatching {
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    // If the client or the token is null, the result is a Failure. runCatching
                    // also catches any exception thrown while reading the credential.
                    val googleCredential = signInClient?.getSignInCredentialFromIntent(result.data)
                    googleCredential?.googleIdToken ?: throw Exception("Google token is null")
                } else {
                    // Any code other than RESULT_OK, such as RESULT_CANCELED (0), becomes a
                    // Failure that carries the code.
                    throw Exception("Can't register for activity result: ${result.resultCode}")
                }
            }.onSuccess { googleIdToken ->
                authState.value = AuthResult.Success(googleIdToken)
                logger.info("signInWithGoogle:success")
            }.onFailure { exception ->
                authState.value = AuthResult.Failure(exception)
                logger.error("signInWithGoogle:failure", exception)
            }
        }
        this.activityResultLauncher = activityResultLauncher
    }

    /**
     * signInClient stays set. A later startSignIn still fails at the activity check before the
     * client is used.
     */
    fun unregister() {
        this.activity = null
        this.activityResultLauncher = null
    }

    fun startSignIn() {
        val activity = this.activity
        var task: Task<*>? = null
        if (activity != null) {
            // Idle is set before the asynchronous request, so observers next see Success or
            // Failure.
            authState.value = AuthResult.Idle

            val webClientId = activity.getString(R.string.default_web_client_id)
            val signInRequest = buildSignInRequest(webClientId)

            task = signInClient?.beginSignIn(signInRequest)
                ?.addOnSuccessListener { result ->
                    activityResultLauncher?.launch(buildIntentRequest(result))
                    logger.info("startSignIn:success")
                }
                ?.addOnFailureListener { e ->
                    authState.value = AuthResult.Failure(e)
                    logger.error("startSignIn:failure", e)
                }
            // task is null only when signInClient is null, because the safe-call chain then yields
            // null. In that case the failure is reported at once.
            if (task == null) {
                val exception = Exception("Sign in signInClient is null")
                authState.value = AuthResult.Failure(exception)
                logger.error("startSignIn:failure", exception)
            }
        } else {
            val exception = Exception("Activity is null")
            authState.value = AuthResult.Failure(exception)
            logger.error("startSignIn:failure", exception)
        }
    }
}
