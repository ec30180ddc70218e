/*
 * Sends events to Firebase Analytics by logging the event name, converting the event to a Bundle,
 * and passing both to logEvent.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import text.truncate

class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsTracker {
    private val logger: Logger = LoggerFactory.getLogger(FirebaseTracker::class.java)
    override fun track(event: AnalyticsEvent) {
        logger.info("Track event: ${event.name}")
        val bundle = event.toBundle()
        // Only the name given to Firebase passes through truncate(40). The info log above keeps
        // the full name.
        firebaseAnalytics.logEvent(event.name.truncate(40), bundle)
    }
}
