package analytics

import app.analytics.getFirebaseAnalytics
import app.firebase.FirebaseSetup
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import di.ApplicationComponent
import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
object AnalyticsModule {
    /**
     * Every injection of AnalyticsTracker in the application component shares this one
     * FirebaseTracker.
     */
    @Provides
    @Singleton
    fun provideAnalytics(): AnalyticsTracker {
        return FirebaseTracker(
            getFirebaseAnalytics(FirebaseSetup)
        )
    }
}
