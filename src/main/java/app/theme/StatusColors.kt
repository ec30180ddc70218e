package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Defines colors that represent a semantic status.
 */
object StatusColors {
    /**
     * ARGB literals with full alpha; the slider's active track uses Info.
     */
    val Success = Color(0xFF807B7B)
    val Warning = Color(0xFF323131)
    val Info = Color(0xFF444445)
    val Danger = Color(0xFFAFAFAF)
}
