package io.avt.playback.service;

import androidx.media3.session.MediaLibraryService;

import gd.k_2;

import kd.b_2;
import kd.d_2;

public abstract class Hilt_PlaybackService extends MediaLibraryService implements b_2 {
  private final Object componentManagerLock = new Object();

  private volatile k_2 componentManager;

  private boolean injected = false;

  Hilt_PlaybackService() {
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  public final k_2 getComponentManager() {
    // Double-checked locking; the volatile field makes a manager built under the lock visible to
    // threads that skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
       if (componentManager == null) {
        componentManager = createComponentManager();
      }
      }
    }
    return componentManager;
  }

  protected k_2 createComponentManager() {
    return new k_2(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so later calls skip injection even if it threw.
      injected = true;
      ((PlaybackService_GeneratedInjector) c()).injectPlaybackService((PlaybackService) d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
