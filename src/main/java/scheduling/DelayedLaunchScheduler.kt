package scheduling

import androidx.work.impl.a0_2
import androidx.work.impl.n0_2
import java.util.concurrent.TimeUnit
import p5.u_2

class DelayedLaunchScheduler @JvmOverloads constructor(
    private val runnableScheduler: u_2,
    private val launcher: n0_2,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<a0_2, Runnable>()

    fun cancel(token: a0_2) {
        // The map is only touched under the lock, and the scheduler call is made outside it.
        val pending = synchronized(lock) {
            pendingRunnables.remove(token)
        }
        if (pending != null) {
            runnableScheduler.a(pending)
        }
    }

    fun schedule(token: a0_2) {
        val newRunnable = Runnable { runStopWork(token) }
        synchronized(lock) {
            pendingRunnables[token] = newRunnable
        }
        runnableScheduler.b(delayMillis, newRunnable)
    }

    private fun runStopWork(token: a0_2) {
        launcher.d(token, 3)
    }
}
