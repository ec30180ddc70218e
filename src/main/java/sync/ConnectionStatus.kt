/*
 * The two states the change log's database connection can report.
 */
package sync

enum class ConnectionStatus {
    Connected,
    Disconnected,
}
