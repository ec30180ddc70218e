package app.data

/**
 * The tags the app keeps for itself; id is the tag row's id in the database and name its name.
 */
enum class SystemTag(val id: String) {
    FAVORITES("#_favorites"),
    VOCABULARY("#_vocabulary"),
    DAILY_TRAINING("#_daily_training"),
    IN_PLAYLIST("#_in_playlist"),
    HIDDEN("#_hidden"),
    RECOMMENDED("#_recommended");

    companion object {
        fun fromId(id: String): SystemTag? = entries.firstOrNull { it.id == id }
    }
}
