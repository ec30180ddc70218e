/*
 * Maps a Firebase user onto the app's User states, derives a Boolean signed-out flow from an
 * AuthenticationManager's userState, and turns a Play services Task into a suspending call. The
 * flow getter wraps userState in a Flow that passes every emitted User through
 * LoggedOutFlowCollector. awaitTask suspends until the Task completes and reports the outcome as a
 * Result.
 */
package app.auth2

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun FirebaseUser?.toAuthState(): User = mapUser(this)

val AuthenticationManager.isLoggedOutFlow: Flow<Boolean>
    get() {
        // userState is read once, when the property is accessed; each later collect of the
        // returned flow subscribes to that same instance.
        val userStateFlow = userState
        return object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) = userStateFlow.collect(
                collector = LoggedOutFlowCollector(collector = collector)
            )
        }
    }

/**
 * The order of checks matters: null comes first, then anonymous, then Google, and a signed-in
 * non-anonymous user without a Google provider also maps to SignedOutUser.
 */
private fun mapUser(user: FirebaseUser?) = when {
    user == null -> User.SignedOutUser
    user.isAnonymous -> User.AnonymousUser(user.uid)
    // A missing email becomes an empty string, so GoogleUser always carries a non-null email.
    hasGoogleProvider(
        firebaseUser = user
    ) -> User.GoogleUser(user.uid, user.email ?: "")

    else -> User.SignedOutUser
}

private fun hasGoogleProvider(firebaseUser: FirebaseUser): Boolean {
    var hasGoogleProvider = false
    // Every provider is scanned, and the result is true if any entry's id equals the Google
    // provider id.
    firebaseUser.providerData.forEach { provider ->
        if (provider.providerId == GoogleAuthProvider.PROVIDER_ID) {
            hasGoogleProvider = true
        }
    }

    return hasGoogleProvider
}

suspend fun Task<*>.awaitTask() = toSuspend()

// Failures are returned as a failed Result instead of being thrown.
private suspend fun Task<*>.toSuspend(): Result<Unit> = suspendCoroutine { continuation ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) {
            continuation.resume(Result.success(Unit))
        } else {
            // If the failed task has no exception, a generic one is substituted so the Result
            // always carries a Throwable.
            continuation.resume(Result.failure(task.exception ?: Exception("Unknown exception")))
        }
    }
}
