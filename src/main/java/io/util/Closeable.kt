package io.util

import java.io.Closeable

/**
 * Closes this [Closeable], suppressing possible exception or error thrown by [Closeable.close] function when
 * it's being closed due to some other [cause] exception occurred.
 */
public inline fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // cause stays the primary exception, and the close failure is only recorded on it.
            cause.addSuppressed(closeException)
        }
}
