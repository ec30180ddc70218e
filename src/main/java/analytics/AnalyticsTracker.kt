/*
 * A tracker contract: callers hand each analytics event to track.
 */
package analytics

interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}
