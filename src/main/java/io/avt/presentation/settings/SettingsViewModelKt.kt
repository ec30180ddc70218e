/*
 * Maps locale and user data into settings view objects and sets a loading flag around suspended
 * work. The locale flows recompute their result from each language code that the service emits.
 */
package io.avt.presentation.settings

import app.auth2.LocaleService
import app.auth2.User
import app.presentation.common.LocaleItemVO
import app.presentation.common.LocaleVO
import app.presentation.common.toSelectableOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

internal fun LocaleService.getCurrentLocaleItemFlow(): Flow<LocaleVO> {
    return languageCodeFlow.map { languageCode ->
        val selectableLocaleList = LocaleVO.all.toSelectableOptions(languageCode)
        // Throws NoSuchElementException if no option is marked as selected for the emitted code.
        selectableLocaleList.first { it.isSelected }.locale
    }
}

/**
 * Emits the whole option list, not only the selected entry, on every language change.
 */
internal fun LocaleService.getLocaleItemsFlow(): Flow<List<LocaleItemVO>> {
    return languageCodeFlow.map { languageCode ->
        LocaleVO.all.toSelectableOptions(languageCode)
    }
}

/**
 * Anonymous users map to LoggedOut and signed-out users map to Error; only Google users carry an
 * email.
 */
internal fun User.toAccountType(): SettingsAccountStateVO.AccountType = when (this) {
    is User.AnonymousUser -> SettingsAccountStateVO.AccountType.LoggedOut
    is User.GoogleUser -> SettingsAccountStateVO.AccountType.GoogleLoggedIn(email)
    is User.Guest -> SettingsAccountStateVO.AccountType.Guest
    is User.SignedOutUser -> SettingsAccountStateVO.AccountType.Error
}

// Keeps the flag set while the block runs and clears it afterwards, also on failure.
internal suspend fun MutableStateFlow<Boolean>.withLoading(
    block: suspend () -> Unit,
) {
    value = true
    try {
        block()
    } finally {
        value = false
    }
}
