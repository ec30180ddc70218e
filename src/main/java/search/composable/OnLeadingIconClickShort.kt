/*
 * Singleton no-argument callback; calling it performs no work and returns Unit.
 */
package search.composable

internal object OnLeadingIconClickShort : () -> Unit {
  override fun invoke() {
  }
}
