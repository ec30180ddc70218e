package app.entrypoint

import android.content.Context
import app.context.ApplicationContexts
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
