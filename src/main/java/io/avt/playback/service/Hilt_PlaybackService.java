/*
 * Injects this service's dependencies before the media library service starts. onCreate calls
 * injectIfNecessary first; that method takes the lazily built component, casts it to
 * PlaybackService_GeneratedInjector, and injects this object as a PlaybackService. The injected
 * flag keeps the injection from running more than once.
 */
package io.avt.playback.service;

import androidx.media3.session.MediaLibraryService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlaybackService extends MediaLibraryService implements GeneratedComponentManager<Object> {
  private final Object componentManagerLock = new Object();

  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  Hilt_PlaybackService() {
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ServiceComponentManager getComponentManager() {
    // The volatile field, checked before and after taking the lock, ensures only one component
    // manager is created even if threads race here.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
       if (componentManager == null) {
        componentManager = createComponentManager();
      }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((PlaybackService_GeneratedInjector) generatedComponent()).injectPlaybackService((PlaybackService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
