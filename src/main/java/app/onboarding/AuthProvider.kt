/*
 * Names the three sign-in provider values onboarding code can hold.
 */
package app.onboarding

enum class AuthProvider { UNDEFINED, ANONYMOUS, GOOGLE }
