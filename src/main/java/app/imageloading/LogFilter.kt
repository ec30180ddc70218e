/*
 * Accepts a log record only when both its first and second levels exceed 100; a level that is not
 * an exact value counts as Int.MAX_VALUE and so passes.
 */
package app.imageloading

import app.logging.LogLevel2
import app.logging.LogRecord

private class LogFilter(sink: LogSink) : LogPolicy {
    override fun accepts(record: LogRecord): Boolean {
        val second = (record.secondLevel() as? LogLevel2.Exact)?.value ?: Int.MAX_VALUE
        return second > LEVEL_THRESHOLD &&
            ((record.firstLevel() as? LogLevel2.Exact)?.value ?: Int.MAX_VALUE) > LEVEL_THRESHOLD
    }

    override val isEnabled: Boolean
        get() = PolicyState.isEnabled(null)

    private companion object {
        private const val LEVEL_THRESHOLD = 100
    }
}
