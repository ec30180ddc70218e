package app.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

/**
 * Colors of the round primary buttons, as State-returning material ButtonColors.
 */
object AppButtonColors {
    /** Dark content on the amber accent; the disabled state is dimmed. */
    @Composable
    fun buttonPrimaryColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = AppColors.accent.primary,
        contentColor = AppColors.background.primary,
        disabledBackgroundColor = AppColors.onboardingCardColors.disabled,
        disabledContentColor = AppColors.icon.inactive
    )
}
