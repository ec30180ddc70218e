@file:JvmName("ConfigHolder")

package app.lexeme3

import zc.Config
import zc.ConfigProvider

/**
 * This is initialised once, when the ConfigHolder class is first loaded, and is then shared.
 */
val config: Config = ConfigProvider.getInstance()
