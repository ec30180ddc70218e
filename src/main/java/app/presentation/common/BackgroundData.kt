/*
 * Defines nine fixed backgrounds, each a drawable paired with two translucent black colors and an
 * isDark flag, and picks one per calendar day. fromDate turns the date into its day count since
 * the epoch and hands it to getByIndex, which cycles through the nine entries by remainder.
 * Consecutive days therefore step from background1 to background9 and then repeat.
 */
package app.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.zalnetor.avt.R
import org.threeten.bp.LocalDate

/**
 * As a data class, two instances with equal fields compare equal; background1, background4 and
 * background5 differ only in imageId.
 */
data class BackgroundData(
        @DrawableRes val imageId: Int,
        val startColor: Color,
        val endColor: Color,
        val isDark: Boolean,
) {
        companion object {
                /**
                 * In every preset endColor is exactly 0.1 alpha above startColor, with alphas
                 * ranging from 0.2 up to 0.7 in background7.
                 */
                val background1 = BackgroundData(
                        imageId = R.drawable.background_1,
                        startColor = Color.Black.copy(alpha = .2f),
                        endColor = Color.Black.copy(alpha = .3f),
                        isDark = true,
                )

                val background2 = BackgroundData(
                        imageId = R.drawable.background_2,
                        startColor = Color.Black.copy(alpha = .3f),
                        endColor = Color.Black.copy(alpha = .4f),
                        isDark = true,
                )

                /**
                 * background3, background7, background8 and background9 set isDark to false; the
                 * other five set it to true.
                 */
                val background3 = BackgroundData(
                        imageId = R.drawable.background_3,
                        startColor = Color.Black.copy(alpha = .45f),
                        endColor = Color.Black.copy(alpha = .55f),
                        isDark = false,
                )

                val background4 = BackgroundData(
                        imageId = R.drawable.background_4,
                        startColor = Color.Black.copy(alpha = .2f),
                        endColor = Color.Black.copy(alpha = .3f),
                        isDark = true,
                )

                val background5 = BackgroundData(
                        imageId = R.drawable.background_5,
                        startColor = Color.Black.copy(alpha = .2f),
                        endColor = Color.Black.copy(alpha = .3f),
                        isDark = true,
                )

                val background6 = BackgroundData(
                        imageId = R.drawable.background_6,
                        startColor = Color.Black.copy(alpha = .35f),
                        endColor = Color.Black.copy(alpha = .45f),
                        isDark = true,
                )

                val background7 = BackgroundData(
                        imageId = R.drawable.background_7,
                        startColor = Color.Black.copy(alpha = .6f),
                        endColor = Color.Black.copy(alpha = .7f),
                        isDark = false,
                )

                val background8 = BackgroundData(
                        imageId = R.drawable.background_8,
                        startColor = Color.Black.copy(alpha = .2f),
                        endColor = Color.Black.copy(alpha = .3f),
                        isDark = false,
                )

                val background9 = BackgroundData(
                        imageId = R.drawable.background_9,
                        startColor = Color.Black.copy(alpha = .4f),
                        endColor = Color.Black.copy(alpha = .5f),
                        isDark = false,
                )

                /**
                 * One background a day: the day number since the epoch picks it.
                 */
                fun fromDate(date: LocalDate): BackgroundData = getByIndex(date.toEpochDay().toInt())

                /**
                 * Maps any Int onto one of the nine presets by index % 9. For example, epoch day
                 * 19000 gives 19000 % 9 = 1 and so background2.
                 */
                fun getByIndex(index: Int): BackgroundData {
                        // Kotlin's % keeps the dividend's sign, so a negative index yields -8 to
                        // 0. Only a remainder of 0 hits a named case; every other negative value
                        // falls to else and returns background9.
                        return when (index % 9) {
                                0 -> background1
                                1 -> background2
                                2 -> background3
                                3 -> background4
                                4 -> background5
                                5 -> background6
                                6 -> background7
                                7 -> background8
                                else -> background9
                        }
                }
        }
}
