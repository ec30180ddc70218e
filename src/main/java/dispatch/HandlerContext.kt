/*
 * Adapts an Android Handler to coroutine dispatching. dispatch posts blocks, delays post delayed
 * runnables that cancellation removes, and isDispatchNeeded decides whether posting can be
 * skipped.
 */
package dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * A [MainDispatcher] that posts to [handler]'s looper. The [immediate] variant runs the block in
 * place when it is already on that looper.
 */
internal class HandlerContext private constructor(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean,
) : MainDispatcher() {

    constructor(handler: Handler, name: String? = null) : this(handler, name, false)

    /**
     * The immediate instance returns itself, so building the pair stops after one extra object
     * instead of recursing.
     */
    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { continuation.resume(Unit) }
        handler.postDelayed(resume, timeMillis)
        // Removing the runnable on cancellation keeps a cancelled delay from resuming its
        // continuation later.
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }

    override fun toString(): String = name ?: handler.toString()
}
