/*
 * Builds coroutine dispatchers on Android Handlers. The shared Main dispatcher wraps the main
 * Looper in an asynchronous Handler. Main is null if any exception is thrown while building it.
 * createHandler picks how to get an asynchronous Handler from the SDK level.
 */
package dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val Main: MainDispatcher? =
    runCatching { Looper.getMainLooper().let { HandlerContext(createHandler(it, true)) } }.getOrNull()

// Creates an asynchronous Handler through reflection, falling back to a plain one.
fun createHandler(looper: Looper, isAsync: Boolean): Handler = if (isAsync) {
    // From API 28 the static createAsync factory is used. Below that, the hidden constructor whose
    // Boolean argument sets the async flag is used.
    when (Build.VERSION.SDK_INT) {
        in 28..Int.MAX_VALUE -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler

        else -> try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            // Reached only when that constructor does not exist, so the result is an ordinary
            // synchronous Handler.
            Handler(looper)
        }
    }
} else Handler(looper)

fun createHandlerDispatcher(handler: Handler, name: String? = null): MainDispatcher =
    HandlerContext(handler, name)
