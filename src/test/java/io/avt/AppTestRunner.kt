package io.avt

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric, starting the app as Android does: the manifest's content providers (Firebase's
 * FirebaseInitProvider and androidx.startup's among them) are installed before
 * Application.onCreate, and bindService binds the real service (the player's PlaybackService).
 * Robolectric leaves both off unless asked.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        System.setProperty("robolectric.bindRealServices", "true")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
