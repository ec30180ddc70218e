/*
 * Empty no-argument callback whose invoke returns immediately without any effect.
 */
package search.composable

internal object OnLeadingIconClickEmpty : () -> Unit {
  override fun invoke() {
  }
}
