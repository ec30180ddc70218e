/*
 * Called lazily by PurchasesService to get its named SLF4J logger.
 */
package app.auth2

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object LoggerInitializer : () -> Logger {
    override fun invoke(): Logger =
        LoggerFactory.getLogger("PurchasesService")
}
