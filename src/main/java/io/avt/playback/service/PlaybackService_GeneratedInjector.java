package io.avt.playback.service;

import dagger.hilt.InstallIn;

import bd.c_2;

@InstallIn(c_2.class)
public interface PlaybackService_GeneratedInjector {
  /**
   * Hilt_PlaybackService casts its component to this interface before calling this.
   */
  void injectPlaybackService(PlaybackService playbackService);
}
