/*
 * Singleton String callback; the text it receives is taken in and then ignored.
 */
package search.composable

internal object OnQueryChangeShort : (String) -> Unit {
  override fun invoke(p1: String) {
  }
}
