/*
 * A dialog counts as active in INIT, POSITIVE or NEGATIVE.
 */
package ui.dialog

internal fun DialogState.isActive(): Boolean = this != DialogState.HIDDEN && this != DialogState.FINISHED
