/*
 * Hilt module in the singleton component that binds shared infrastructure: a Gson instance, a
 * clock source built on AppStateRepository2, a network status checker, a notification helper, two
 * further singletons and a coroutine scope. Every provider except the scope is @Singleton, so one
 * instance is shared app-wide. The scope carries a handler that logs uncaught coroutine failures
 * and reports them to Crashlytics.
 */
package app.auth2

import android.content.Context
import app.launch.AppStateRepository2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import org.slf4j.LoggerFactory

@Module
@InstallIn(SingletonComponent::class)
object InfrastructureModule {
    /**
     * Used by every ScopeExceptionHandler, because that class is nested in this object and reads
     * this field.
     */
    private val logger = LoggerFactory.getLogger("InfrastructureModule")

    @Provides
    @Singleton
    fun provideSessionStore() =
        LocaleService()

    @Provides
    fun provideScope(
        context: Context,
    ) = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + ScopeExceptionHandler(CoroutineExceptionHandler),
    )

    @Provides
    @Singleton
    fun provideRetryPolicy() = GoogleAuthenticationManager()

    @Provides
    @Singleton
    fun provideClockSource(
        stateRepository: AppStateRepository2,
    ): ClockSource = DefaultDateProvider(stateRepository)

    @Provides
    @Singleton
    fun provideGson(): Gson =
        GsonBuilder()
            .create()

    @Provides
    @Singleton
    fun provideNetworkStatusProvider(
        context: Context,
    ): NetworkStatusProvider = NetworkStatusChecker(context)

    @Provides
    @Singleton
    fun provideConnectivityMonitor(
        appContext: Context,
    ): NotificationHelper = NotificationHelper(appContext)

    /**
     * Registered under CoroutineExceptionHandler's key, so uncaught exceptions from coroutines
     * launched in the scope are routed here.
     */
    class ScopeExceptionHandler(
        key: CoroutineExceptionHandler.Key,
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            logger.error("CoroutineScope exception", exception)
            // The exception is logged locally first, then sent to Crashlytics as a non-fatal
            // record.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
