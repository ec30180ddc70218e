package app.startup

import android.content.Context

/**
 * AvtApplication calls this once at start, after AppInitializer. Nothing in the app tells what else
 * it starts, so it starts nothing.
 */
object StartupInitializer {
    fun initialize(context: Context) {
    }
}
