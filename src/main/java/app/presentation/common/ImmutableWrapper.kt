package app.presentation.common

/**
 * Wrapper holding a single value for passing UI state.
 */
data class ImmutableWrapper<T>(val value: T)
