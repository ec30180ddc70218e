/*
 * Stateless no-argument callback object; invoking it has no observable effect.
 */
package search.composable

internal object OnTrailingIconClickEmpty : () -> Unit {
  override fun invoke() {
  }
}
