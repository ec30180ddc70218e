/*
 * Exposes one shared lorem-ipsum generator, from LoremIpsum.getInstance(), as the top-level
 * config.
 */
@file:JvmName("ConfigHolder")

package app.lexeme3

import com.thedeanda.lorem.Lorem as Config
import com.thedeanda.lorem.LoremIpsum as ConfigProvider

val config: Config = ConfigProvider.getInstance()
