package app.presentation.common

/**
 * Presentation Layer
 * Represents a locale item in the list with its selection state
 */
data class LocaleItemVO(
    val locale: LocaleVO,
    val isSelected: Boolean,
)
