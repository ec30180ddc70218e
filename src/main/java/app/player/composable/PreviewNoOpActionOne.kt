/*
 * Click action for previews; invoking it does nothing at all.
 */
package app.player.composable

internal object PreviewNoOpActionOne : () -> Unit {
  public override operator fun invoke() {
  }
}
