package widget;

import app.auth2.ClockSource;
import app.lexeme3.LexemeStatusStore;

import io.avt.presentation.widget.WidgetProvider;

import solsalin.SolsaLinService;

/**
 * Field injection of WidgetProvider, as DaggerAppComponent calls it.
 */
public final class WidgetProvider_MembersInjector {
  /**
   * Each method here writes one field directly. The value is stored as given, with no check.
   */
  public static void injectSolsaLinService(WidgetProvider instance,
      SolsaLinService solsaLinService) {
    instance.solsaLinService = solsaLinService;
  }

  /**
   * The ClockSource goes into the field named dateProvider.
   */
  public static void injectDateProvider(WidgetProvider instance, ClockSource dateProvider) {
    instance.dateProvider = dateProvider;
  }

  /**
   * The LexemeStatusStore is stored in the field named learningService.
   */
  public static void injectLearningService(WidgetProvider instance,
      LexemeStatusStore learningService) {
    instance.learningService = learningService;
  }
}
