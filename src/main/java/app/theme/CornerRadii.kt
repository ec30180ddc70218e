/*
 * Gives corner shapes for components; every member is a getter that builds its value on each read,
 * and some alias others.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines standard corner shapes for UI components.
 */
object CornerRadii {
    /**
     * small and large both round at cardRadiusValue, 30 dp, more than medium at 20 dp or
     * extraLarge and pill at 10 dp.
     */
    val small: RoundedCornerShape get() = RoundedCornerShape(cardRadiusValue)
    val large: RoundedCornerShape get() = small
    val extraLarge: RoundedCornerShape get() = RoundedCornerShape(10.dp)
    val medium: RoundedCornerShape get() = RoundedCornerShape(20.dp)
    val pill: RoundedCornerShape get() = extraLarge
    val cardRadiusValue: Dp get() = 30.dp
    val button: RoundedCornerShape get() = RoundedCornerShape(12.dp)
    val sheetCornerRadius: Dp get() = 20.dp
    /**
     * Rounds only the two top corners, by sheetCornerRadius.
     */
    val bottomSheet: RoundedCornerShape get() = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius)
}
