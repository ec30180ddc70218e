/*
 * Base class for WidgetPinningReceiver that injects its dependencies from the application's
 * singleton component when it gets its first broadcast. onReceive injects before any subclass code
 * that runs after the super call. The double-checked lock on a volatile flag lets injection run at
 * most once per instance, even when broadcasts arrive concurrently.
 */
package io.avt.presentation.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetPinningReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_WidgetPinningReceiver() {
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          // The application's component is the singleton one, which implements this injector.
          ((WidgetPinningReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectWidgetPinningReceiver(UnsafeCasts.<WidgetPinningReceiver>unsafeCast(this));
          // The flag is set only after the injector returns, so if injection throws, the next
          // broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
