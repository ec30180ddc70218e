/*
 * Supplies the fixed route string used to register the developer screen.
 */
package app.developer

object DeveloperRoute {
    fun getRoute(): String {
        return "developer"
    }
}
