/*
 * No-argument function object that returns Unit immediately when it is invoked.
 */
package search.composable

internal object OnTrailingIconClickLong : () -> Unit {
  override fun invoke() {
  }
}
