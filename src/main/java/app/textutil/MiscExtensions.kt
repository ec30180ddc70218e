/*
 * Small helpers for colors, strings, dates, immutable lists and flows, including a guarded state
 * switch around a suspending block.
 */
package app.textutil

import androidx.compose.ui.graphics.Color
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.LocalDate

fun Color.withAlpha(alpha: Float) = copy(alpha = alpha)

// Sets [state] while [block] runs and restores [resetState] afterwards; fails if already in [state]
suspend fun <F, R> MutableStateFlow<F>.doWithState(
    state: F,
    resetState: F,
    block: suspend () -> R,
): Result<R> {
    // Re-entry guard: a call made while value already equals state fails without running block or
    // resetting value.
    if (value == state) return Result.failure(IllegalStateException("State is already $state"))
    return try {
        value = state
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation propagating; every other exception becomes a
        // failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    } finally {
        // Runs on success, failure and cancellation alike, so once block has started, value always
        // ends as resetState.
        value = resetState
    }
}

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()


/**
 * Strips only one trailing dot, so "a.." becomes "a.".
 */
fun String.removeTrailingDot() = if (endsWith(".")) this.substring(0, this.length - 1) else this

fun LocalDate.plusDays(days: Int): LocalDate = plusDays(days.toLong())

/**
 * Guava's copyOf rejects null elements with a NullPointerException.
 */
fun <T> List<T>.toImmutableList(): ImmutableList<T> = ImmutableList.copyOf(this)

suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean) = first(predicate)

/**
 * Returns null instead of throwing when no matching element arrives within timeMs.
 */
suspend fun <T> Flow<T>.waitWithTimeout(
    timeMs: Long,
    f: suspend (T) -> Boolean,
): T? = withTimeoutOrNull(timeMs) { first(f) }
