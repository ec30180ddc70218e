/*
 * Derives translucent black overlays from one opaque base, alpha rising from 0.15 through 0.3 to
 * 0.4.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import app.textutil.withAlpha

/**
 * Defines translucent color overlays.
 */
object Overlays {
    val opaque = Color.Black
    val faint = opaque.withAlpha(0.15f)
    val soft = opaque.withAlpha(0.3f)
    val muted = opaque.withAlpha(0.4f)
}
