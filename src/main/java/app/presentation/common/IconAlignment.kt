package app.presentation.common

/**
 * Semantic icon alignment within the button container.
 *
 * Converted to a horizontal offset at render time:
 * - START: moves left by 11dp
 * - END: moves right by 11dp
 * - NONE: no movement
 */
enum class IconAlignment {
    START,
    END,
    /**
     * A zero offset leaves the icon where IconButton centres it.
     */
    NONE,
}
