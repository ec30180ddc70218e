/*
 * Sets up the Hilt application and gives WorkManager the injected worker factory. At process start
 * it runs the two initializers, then the launch use case, then starts synced-data sync, in that
 * order.
 */
package io.avt

import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.auth2.AppInitializer
import app.launch.OnAppLaunchUseCase
import app.lexeme3.SyncedDataFacade
import app.startup.StartupInitializer
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class AvtApplication : Hilt_AvtApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: WorkerFactory

    @Inject
    internal lateinit var syncedDataFacade: SyncedDataFacade

    @Inject
    lateinit var onAppLaunchUseCase: OnAppLaunchUseCase

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // super.onCreate() runs Hilt injection, so every injected field used below is set only
        // after this call.
        super.onCreate()

        AppInitializer.initialize(this)
        StartupInitializer.initialize(this)

        onAppLaunchUseCase.execute(this)
        syncedDataFacade.startSync()

    }
}
