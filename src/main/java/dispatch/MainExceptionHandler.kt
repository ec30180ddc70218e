/*
 * Coroutine exception handler that, on SDK levels below 28, forwards the exception to the thread's
 * uncaught-exception pre-handler. It finds that handler by reflection on Thread. The reflective
 * lookup runs on the first call, and its result is cached in a volatile field. Later calls reuse
 * the cached result, including a null one.
 */
package dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MainExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // Holds `this` until the reflective lookup has been done, then the method or null.
    @Volatile
    private var _preHandler: Any? = this

    private fun getPreHandler(): Method? {
        // `this` is the sentinel for "not looked up yet". Any other value, including null, is the
        // cached result.
        if (_preHandler !== this) return _preHandler as Method?
        var handler = try {
            val it = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // The method is kept only if it is public and static, because it is later invoked with
            // a null receiver.
            it.takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        } catch (_: Throwable) {
            null
        }
        // Caching null as well means a failed lookup is not retried.
        _preHandler = handler
        return handler
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // From SDK 28 this handler does nothing with the exception.
        if (Build.VERSION.SDK_INT >= 28) return
        (getPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(
            Thread.currentThread(),
            exception
        )
    }
}
