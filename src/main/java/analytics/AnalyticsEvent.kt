/*
 * Describes a tracked event by its name, the screen it came from, and its parameter map.
 */
package analytics

interface AnalyticsEvent {
    val source: ScreenName
    val params: Map<String, Any?>
    val name: String
}
