package app.auth2

import hi.e_2

/**
 * A null receiver yields null without calling e_2.o0; otherwise the value passes unchanged.
 */
fun Long?.toInstant(): e_2? = this?.let { e_2.o0(it) }
