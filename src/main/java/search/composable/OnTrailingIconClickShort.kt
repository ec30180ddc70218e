/*
 * Singleton callback that takes nothing and whose invoke body is empty.
 */
package search.composable

internal object OnTrailingIconClickShort : () -> Unit {
  override fun invoke() {
  }
}
