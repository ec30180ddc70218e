/*
 * Log destination exposing a level and accepting tagged messages with optional throwables.
 */
package app.imageloading

interface LogSink {
    val level: Int
    fun log(tag: String, level: Int, message: String, throwable: Throwable?)
}
