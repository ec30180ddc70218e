package app.auth2

import org.threeten.bp.LocalDate

/**
 * A null receiver yields null without calling LocalDate.ofEpochDay; otherwise the value passes unchanged.
 */
fun Long?.toInstant(): LocalDate? = this?.let { LocalDate.ofEpochDay(it) }
