/*
 * Service-level child of ApplicationComponent that can inject PlaybackService through the injector
 * interface it implements; it declares no modules.
 */
package io.avt;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.avt.playback.service.PlaybackService_GeneratedInjector;

@Subcomponent
public abstract class ServiceSubcomponent implements ServiceComponent, GeneratedComponent, PlaybackService_GeneratedInjector {
  @Subcomponent.Builder
  public interface Builder {
    ServiceSubcomponent build();
  }
}
