/*
 * No-argument callback object whose invoke body is empty, so it does nothing.
 */
package search.composable

internal object OnLeadingIconClickLong : () -> Unit {
  override fun invoke() {
  }
}
