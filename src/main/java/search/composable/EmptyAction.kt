/*
 * Stateless no-argument callback whose invoke does nothing when called.
 */
package search.composable

internal object EmptyAction : () -> Unit {
  override fun invoke() {
  }
}
