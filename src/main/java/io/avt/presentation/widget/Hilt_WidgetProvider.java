/*
 * Base class for WidgetProvider that injects its dependencies from the application's singleton
 * component on the first broadcast. It uses a double-checked lock on a volatile flag, so injection
 * runs at most once per instance. Unlike a plain receiver, it then passes the broadcast on to
 * AppWidgetProvider's own dispatch.
 */
package io.avt.presentation.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetProvider extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_WidgetProvider() {
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    // This runs after inject, so the widget callbacks that AppWidgetProvider dispatches to, such
    // as onUpdate, see fields that are already injected.
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          // The application's component is the singleton one, which implements this injector.
          ((WidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectWidgetProvider(UnsafeCasts.<WidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
