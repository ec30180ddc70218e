/*
 * Builds paths for "main/{page}/{query}". The player path keeps the literal "{query}" placeholder,
 * while the search path fills in the sanitized query.
 */
package app.home

object MainRoutes {
    private fun buildPath(page: String, query: String): String = "main/$page/$query"

    fun playerPath(): String = buildPath("player", "{query}")

    fun searchPath(query: String): String = buildPath("search", sanitizeQuery(query))
}
