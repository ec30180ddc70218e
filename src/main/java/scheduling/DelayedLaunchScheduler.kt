/*
 * Delays stopping a unit of work. schedule stores a runnable per StartStopToken and posts it to
 * the RunnableScheduler with delayMillis, 90 minutes by default. When that runnable fires, it asks
 * the WorkLauncher to stop the work with reason 3. cancel removes the pending runnable and unposts
 * it.
 */
package scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class DelayedLaunchScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<StartStopToken, Runnable>()

    fun cancel(token: StartStopToken) {
        // Only the map is touched under the lock; the scheduler call happens after the lock is
        // released.
        val pending = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        // A token that was never scheduled, or was already cancelled, yields null, and then there
        // is nothing to unpost.
        if (pending != null) {
            runnableScheduler.cancel(pending)
        }
    }

    fun schedule(token: StartStopToken) {
        val newRunnable = Runnable { runStopWork(token) }
        synchronized(lock) {
            // Storing the same token again replaces the map entry, so a later cancel can only
            // reach the newest runnable.
            pendingRunnables[token] = newRunnable
        }
        runnableScheduler.scheduleWithDelay(delayMillis, newRunnable)
    }

    private fun runStopWork(token: StartStopToken) {
        launcher.stopWorkWithReason(token, 3)
    }
}
