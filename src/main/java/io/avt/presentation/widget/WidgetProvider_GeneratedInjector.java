package io.avt.presentation.widget;

import dagger.hilt.InstallIn;

import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
public interface WidgetProvider_GeneratedInjector {
  /**
   * Hilt_WidgetProvider casts the application's component to this interface before calling this.
   */
  void injectWidgetProvider(WidgetProvider widgetProvider);
}
