/*
 * Marks each locale selected when its code equals the chosen code.
 */
package app.presentation.common

fun List<LocaleVO>.toSelectableOptions(selectedCode: String): List<LocaleItemVO> {
    return this.map { LocaleItemVO(it, it.code == selectedCode) }
}
