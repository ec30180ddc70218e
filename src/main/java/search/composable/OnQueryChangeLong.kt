/*
 * Accepts a String and discards it; invoke performs no action whatsoever.
 */
package search.composable

internal object OnQueryChangeLong : (String) -> Unit {
  override fun invoke(p1: String) {
  }
}
