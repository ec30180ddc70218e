/*
 * Holds one list item's id, selected flag, text and optional subText, which defaults to null.
 */
package app.presentation.common

data class AppListSingleVariantItemVO(
    val id: String,
    val isSelected: Boolean,
    val text: String,
    val subText: String? = null,
)
