/*
 * Authentication states: idle, loading, success carrying a token, or failure carrying the thrown
 * exception.
 */
package app.auth2

sealed interface AuthResult {
    object Idle : AuthResult

    object Loading : AuthResult

    data class Success(
        val token: String,
    ) : AuthResult

    data class Failure(
        val exception: Throwable,
    ) : AuthResult
}
