package app.auth2

import org.threeten.bp.LocalDate as e_2

/**
 * A null receiver yields null without calling e_2.ofEpochDay; otherwise the value passes unchanged.
 */
fun Long?.toInstant(): e_2? = this?.let { e_2.ofEpochDay(it) }
