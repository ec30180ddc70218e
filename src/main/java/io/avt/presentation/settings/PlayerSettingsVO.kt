/*
 * Carries the player's settings values, the lexeme counts on offer and the premium and upgrade
 * flags.
 */
package io.avt.presentation.settings

data class PlayerSettingsVO(
    val currentSolsaLinLexemesNumber: Int,
    val currentSilenceDurationSec: Int,
    val availableLexemeNumbers: List<Int>,
    val isUpgradeSubscriptionButtonVisible: Boolean,
    val isPremium: Boolean,
) {
    companion object {
        /**
         * Starts with zero counts, no offered numbers and both flags false.
         */
        val DEFAULT = PlayerSettingsVO(0, 0, emptyList(), false, false)
    }
}
