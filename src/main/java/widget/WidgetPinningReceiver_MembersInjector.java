/*
 * Writes each of WidgetPinningReceiver's two dependencies straight into its field, with one static
 * method per field.
 */
package widget;

import app.activity.HintService;

import io.avt.presentation.widget.WidgetPinningReceiver;

import kotlinx.coroutines.CoroutineScope;

/**
 * Field injection of WidgetPinningReceiver, as DaggerAppComponent calls it.
 */
public final class WidgetPinningReceiver_MembersInjector {
  /**
   * The argument is stored as given, with no null check.
   */
  public static void injectHintService(WidgetPinningReceiver instance, HintService hintService) {
    instance.hintService = hintService;
  }

  public static void injectCoroutineScope(WidgetPinningReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
