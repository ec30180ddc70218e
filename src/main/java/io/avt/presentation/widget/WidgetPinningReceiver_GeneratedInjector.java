package io.avt.presentation.widget;

import dagger.hilt.InstallIn;

import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
public interface WidgetPinningReceiver_GeneratedInjector {
  /**
   * Hilt_WidgetPinningReceiver casts the application's component to this interface before calling
   * this.
   */
  void injectWidgetPinningReceiver(WidgetPinningReceiver widgetPinningReceiver);
}
