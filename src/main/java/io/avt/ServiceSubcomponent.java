package io.avt;

import dagger.Subcomponent;

import io.avt.playback.service.PlaybackService_GeneratedInjector;

/**
 * Service-level component. It implements PlaybackService_GeneratedInjector, so it can inject the
 * playback service.
 */
@Subcomponent
public abstract class ServiceSubcomponent implements bd.c_2, kd.a_2, PlaybackService_GeneratedInjector {
}
