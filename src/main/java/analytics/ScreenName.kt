/*
 * Lists the screens that events can come from. Each value string is written into the event Bundle
 * under the source key.
 */
package analytics

enum class ScreenName(val value: String) {
    ONBOARDING("onboarding"),
    LEXEME_SCREEN("lexeme_screen"),
    VOCABULARY_SCREEN("vocabulary_screen"),
    PLAYER_SCREEN("player_screen"),
    PLAYLIST_SCREEN("playlist_screen"),
    SETTINGS_SCREEN("settings_screen"),
    SEARCH_SCREEN("search_screen"),
    HIDDEN_LEXEME_LIST_SCREEN("hidden_lexeme_list"),
    TRAINING_COMPLETED_SCREEN("training_completed"),
    ;

    companion object
}
