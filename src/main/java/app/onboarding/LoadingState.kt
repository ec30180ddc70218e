/*
 * Lists onboarding loading phases; isLoading is true for every value except IDLE.
 */
package app.onboarding

enum class LoadingState {
    IDLE,
    LOADING,
    LOADING_GOOGLE,
    LOADING_ANONYMOUS;

    val isLoading: Boolean
        get() = this == LOADING
            || this == LOADING_GOOGLE
            || this == LOADING_ANONYMOUS
}
