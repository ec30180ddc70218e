/*
 * Second preview click action; invoking it also does nothing.
 */
package app.player.composable

internal object PreviewNoOpActionTwo : () -> Unit {
  public override operator fun invoke() {
  }
}
