/*
 * Lists the home tabs, each with a numeric code and a route segment, and maps either one back to a
 * tab, falling back to Player when nothing matches.
 */
package app.home

enum class HomeTab(
    val code: Int,
    val route: String
) {
    Search(0, "search"),
    Player(1, "player"),
    Vocabulary(2, "vocabulary");

    companion object {
        fun fromCode(code: Int): HomeTab =
            entries.firstOrNull { it.code == code } ?: Player

        fun fromRoute(route: String): HomeTab =
            entries.firstOrNull { it.route == route } ?: Player
    }
}
