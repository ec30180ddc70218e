/*
 * Resolves a Hilt entry point from any Context by first switching to its application context, so
 * activity or service contexts reach the application component.
 */
package app.entrypoint

import android.content.Context
import dagger.hilt.android.internal.Contexts as ApplicationContexts
import dagger.hilt.EntryPoints

object EntryPointProvider {

    @JvmStatic
    fun <T> get(context: Context, entryPoint: Class<T>): T {
        val appContext = context.applicationContext
        return EntryPoints.get(
            ApplicationContexts.getApplication(appContext),
            entryPoint,
        )
    }
}
