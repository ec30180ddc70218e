package app.player.composable

// Large fixed page count so the pager can wrap around the track list
internal object PagerDurationProvider : Function0<Int> {
    /**
     * No page exists past 9999, so forward wrapping eventually stops.
     */
    override fun invoke(): Int = 10000
}
