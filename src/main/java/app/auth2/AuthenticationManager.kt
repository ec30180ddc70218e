/*
 * Tracks the current Firebase user as a StateFlow and drives anonymous sign-in, Google sign-in and
 * sign-out, along with a loading flag. Each sign-in path sets loading, then refreshes the user
 * state from Firebase's current user before clearing loading. The "AndWait" variants suspend until
 * loading is false and then return that refreshed user. At construction the state is seeded from
 * Firebase in the injected scope, and a collector passes each newly signed-in Google or anonymous
 * user id to the purchases service.
 */
package app.auth2

import android.content.Context
import android.widget.Toast
import app.textutil.firstMatching
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class AuthenticationManager @Inject constructor(
    private val context: Context,
    private val googleAuthenticationManager: GoogleAuthenticationManager,
    private val purchasesService: PurchasesService,
    private val coroutineScope: CoroutineScope
) : CurrentUserSource {

    private val logger: Logger by lazy { LoggerFactory.getLogger("AuthenticationManager") }

    private val firebaseAuth: FirebaseAuth by lazy {
        Firebase.auth
    }

    /**
     * True from startLoading until stopLoading; waitWhileLoading suspends on the read-only view
     * below.
     */
    private val loadingFlow = MutableStateFlow(false)
    private val loading: StateFlow<Boolean> = loadingFlow

    /**
     * Holds User.Guest until the init coroutine reads Firebase's current user, so early readers
     * see Guest.
     */
    private val authStateFlow = MutableStateFlow<User>(User.Guest)

    override val userState: StateFlow<User> = authStateFlow

    init {
        coroutineScope.launch(Dispatchers.Default) {
            authStateFlow.value = firebaseAuth.currentUser.toAuthState()
        }
        // The filter drops every value that is not a GoogleUser or AnonymousUser, and
        // distinctUntilChanged skips values equal to the previous one. Repeated emissions of the
        // same signed-in user therefore call purchasesService.login only once.
        userState
            .filterSignedIn()
            .distinctUntilChanged()
            .onEach {
                when (it) {
                    is User.GoogleUser -> {
                        purchasesService.login(it.id)
                    }
                    is User.AnonymousUser -> {
                        purchasesService.login(it.id)
                    }
                    else -> {
                    }
                }
            }
            .flowOn(Dispatchers.Default)
            .launchIn(coroutineScope)
    }

    private fun startLoading() {
        loadingFlow.value = true
    }

    private fun stopLoading() {
        loadingFlow.value = false
    }

    private fun updateAuthState() {
        authStateFlow.value = firebaseAuth.currentUser.toAuthState()
    }

    /**
     * Runs as Firebase's completion listener. The state is refreshed before stopLoading, so a
     * caller waiting on loading already sees the new user when loading turns false.
     */
    private fun onAnonymousSignInComplete(result: Task<com.google.firebase.auth.AuthResult>) {
        updateAuthState()
        if (result.isSuccessful) {
            // Sign in success, update UI with the signed-in user's information
            logger.debug("signInAnonymously:success")
        } else {
            // If sign in fails, display a message to the user.
            logger.warn("signInAnonymously:failure", result.exception)
            Toast.makeText(context, "Authentication failed.", Toast.LENGTH_SHORT).show()
        }
        stopLoading()
    }

    fun signInAnonymously() {
        startLoading()
        firebaseAuth.signInAnonymously()
            .addOnCompleteListener { onAnonymousSignInComplete(it) }
    }

    /**
     * signInAnonymously sets loading to true synchronously before the wait begins, so the wait
     * cannot finish early on a stale false.
     */
    suspend fun signInAnonymouslyAndWait(): User {
        signInAnonymously()
        waitWhileLoading()
        return authStateFlow.value
    }

    suspend fun signInWithGoogle() {
        startLoading()
        googleAuthenticationManager.startSignIn()
        // Suspends until the Google manager reports a result other than Loading or Idle; only
        // Success and Failure are acted on below.
        val result = googleAuthenticationManager.authStateFlow.first {
            it != AuthResult.Loading && it != AuthResult.Idle
        }
        when (result) {
            is AuthResult.Success -> {
                signInWithGoogleIdToken(result.token)
            }
            is AuthResult.Failure -> {
                logger.error("signInWithGoogle", result.exception)
                stopLoading()
            }
            else -> {
            }
        }
    }

    suspend fun signInWithGoogleAndWait(): User {
        signInWithGoogle()
        waitWhileLoading()
        return authStateFlow.value
    }

    private suspend fun signInWithGoogleIdToken(token: String) {
        // Turn the Google ID token into a Firebase credential
        val credential = GoogleAuthProvider.getCredential(token, null)
        val currentUser = firebaseAuth.currentUser
        // For an anonymous user, the Google credential is linked to the existing account instead
        // of replacing it. On success the method returns early.
        if (currentUser?.isAnonymous == true) {
            // If user is anonymous, try to link profile to the existing one
            val linkingResult = currentUser.linkWithCredential(credential).awaitTask()
            if (linkingResult.isFailure) {
                // Linking failed, fall back to signing in with the credential
                logger.warn("linkWithCredential:warn", linkingResult.exceptionOrNull())
            } else {
                updateAuthState()
                stopLoading()
                return
            }
        }
        // This is reached if the user was not anonymous or linking failed. Even when this fails,
        // the state is refreshed and loading cleared, so waiters return whatever user Firebase now
        // holds.
        val result = firebaseAuth.signInWithCredential(credential).awaitTask()
        if (result.isFailure) {
            logger.error("signInWithCredential:failure", result.exceptionOrNull())
        }
        updateAuthState()
        stopLoading()
    }

    /**
     * Leaves the loading flag untouched and refreshes the state synchronously after Firebase signs
     * out.
     */
    fun signOut() {
        firebaseAuth.signOut()
        updateAuthState()
    }

    private suspend fun waitWhileLoading() {
        loading.firstMatching { !it }
    }

    private fun Flow<User>.filterSignedIn(): AuthStateFlow =
        AuthStateFlow(this)

    /**
     * Wraps the source flow so that each collect call routes values through a new filtering
     * collector; nothing is filtered until collection starts.
     */
    private class AuthStateFlow constructor(
        private val source: Flow<User>
    ) : Flow<User> {

        override suspend fun collect(collector: FlowCollector<User>) =
            source.collect(AuthStateFilterCollector(collector))
    }

    private class AuthStateFilterCollector constructor(
        private val downstream: FlowCollector<User>
    ) : FlowCollector<User> {

        /**
         * Values of any other User type, such as Guest, are dropped without reaching downstream.
         */
        override suspend fun emit(value: User) {
            if (value is User.GoogleUser || value is User.AnonymousUser) {
                downstream.emit(value)
            }
        }
    }
}
