/*
 * Lists a dialog's possible states, from HIDDEN to FINISHED.
 */
package ui.dialog

enum class DialogState {
    HIDDEN,
    INIT,
    POSITIVE,
    NEGATIVE,
    FINISHED
}
