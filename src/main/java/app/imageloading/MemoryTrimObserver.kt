/*
 * Forwards system memory-trim callbacks to an image loader that is held only weakly, and tracks
 * connectivity reported by a real or no-op monitor chosen by useMonitor. Callers invoke register
 * to start receiving component callbacks. Any callback that finds the loader already collected
 * calls shutdown, which unregisters the callbacks and stops the monitor exactly once. The
 * connected flag is volatile so that isConnected sees the latest value written by
 * onConnectivityChanged.
 */
package app.imageloading

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import app.loader.ImageLoader
import app.network.ConnectivityMonitor
import app.network.ConnectivityMonitorFactory
import app.network.NoOpConnectivityMonitor
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages lifecycle events for the image loader:
 * - Forwards memory trim events to the image loader
 * - Monitors network connectivity changes
 * - Tracks the current network state
 */
class MemoryTrimObserver(
    imageLoader: ImageLoader,
    private val context: Context,
    useMonitor: Boolean,
) : ComponentCallbacks2, ConnectivityMonitor.ConnectivityListener {

    // Weak reference to avoid memory leaks
    private val listenerRef = WeakReference(imageLoader)

    // Connectivity monitor (real or no-op, depending on useMonitor)
    private val monitor =
        if (useMonitor) {
            imageLoader.logger()
            ConnectivityMonitorFactory.create(context, this, null)
        } else NoOpConnectivityMonitor()

    /**
     * Seeded from the monitor once at construction; after that, only onConnectivityChanged updates
     * it.
     */
    @Volatile private var connected = monitor.isConnected()
    private val shutDownFlag = AtomicBoolean(false)

    fun isConnected(): Boolean = connected

    override fun onConnectivityChanged(connected: Boolean) {
        listenerRef
            .get()
            ?.run {
                logger()
                this@MemoryTrimObserver.connected = connected
            } ?: shutdown()
    }

    fun register() {
        context.registerComponentCallbacks(this)
    }

    fun shutdown() {
        // getAndSet makes shutdown idempotent: the second and any later calls return before
        // unregistering again.
        if (shutDownFlag.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        monitor.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Configuration changes are otherwise ignored and only serve as a chance to notice that
        // the loader is gone.
        if (listenerRef.get() == null) shutdown()
    }

    override fun onLowMemory() {
        // Low memory is treated as the most severe trim level.
        onTrimMemory(TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        listenerRef
            .get()
            ?.run {
                logger()
                trimMemory(level)
            } ?: shutdown()
    }

    private companion object
}
