package app.imageloading

/**
 * Provides a clock that returns the current timestamp
 */
object Clock {

    // Function that returns the current timestamp in milliseconds
    private var clock: () -> Long = System::currentTimeMillis

    /** Returns the current timestamp in milliseconds. */
    fun now(): Long = clock()
}
