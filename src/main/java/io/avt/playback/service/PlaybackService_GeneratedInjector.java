/*
 * Dagger entry point, installed in the service component, that fills a PlaybackService's injected
 * members.
 */
package io.avt.playback.service;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ServiceComponent;

@InstallIn(ServiceComponent.class)
public interface PlaybackService_GeneratedInjector {
  void injectPlaybackService(PlaybackService playbackService);
}
