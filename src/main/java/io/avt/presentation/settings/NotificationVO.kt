/*
 * Holds a notification time together with its enabled and loading flags.
 */
package io.avt.presentation.settings

data class NotificationVO(
    val hours: Int,
    val minutes: Int,
    val enabled: Boolean,
    val isLoading: Boolean,
) {
    companion object {
        val DEFAULT = NotificationVO(0, 0, false, true)
    }

    /**
     * Yields "Off" while loading or disabled; otherwise hours 7 and minutes 5 give "07:05".
     */
    fun getFormattedTime(): String =
        if (!enabled || isLoading) "Off" else {
            "%02d:%02d".format(hours, minutes)
        }
}
