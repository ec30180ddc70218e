/*
 * Memoizes the result of initializer and recomputes it once more than durationMillis has passed
 * since the last computation, or whenever the cached result is null, with every read serialized on
 * the object's own lock.
 */
package app.textutil

interface ExpiringValue<T> {
    val value: T
}

fun <T : Any?> expiringValue(durationMillis: Long, initializer: () -> T): ExpiringValue<T> =
    object : ExpiringValue<T> {
        @Volatile private var cachedValue: T? = null
        private var cachedTime: Long = 0
        private val lock = this

        override val value: T
            get() =
                synchronized(lock) {
                    val now = System.currentTimeMillis()
                    if (cachedValue == null || durationMillis < now - cachedTime) {
                        cachedValue = initializer()
                        cachedTime = now
                    }
                    cachedValue!!
                }
    }
