/*
 * Hilt module that binds the app-wide AnalyticsTracker to a FirebaseTracker. The tracker is built
 * on the Firebase Analytics instance and created once per application component.
 */
package analytics

import app.analytics.firebaseAnalytics
import com.google.firebase.Firebase as FirebaseSetup
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent as ApplicationComponent
import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
object AnalyticsModule {
    @Provides
    @Singleton
    fun provideAnalytics(): AnalyticsTracker {
        return FirebaseTracker(
            FirebaseSetup.firebaseAnalytics
        )
    }
}
