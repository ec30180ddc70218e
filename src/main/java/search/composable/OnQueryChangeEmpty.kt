/*
 * String callback that ignores its argument, because its invoke has an empty body.
 */
package search.composable

internal object OnQueryChangeEmpty : (String) -> Unit {
  override fun invoke(p1: String) {
  }
}
