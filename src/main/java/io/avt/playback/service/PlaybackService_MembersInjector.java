package io.avt.playback.service;

import dagger.MembersInjector;

import ng.m0_2;

import app.lexeme3.y_2;

import player.h_2;

import app.playback.b_2;

public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  // Fields are only set through the static inject methods below.
  @Override
  public void injectMembers(PlaybackService instance) {
    // Always throws, so this cannot serve code that injects through the MembersInjector interface.
    throw new UnsupportedOperationException();
  }

  public static void injectCoroutineScope(PlaybackService instance, m0_2 coroutineScope) {
    // Writes the package-visible field directly; no null check is made on any injected value.
    instance.coroutineScope = coroutineScope;
  }

  public static void injectLearningService(PlaybackService instance,
      y_2 learningService) {
    instance.learningService = learningService;
  }

  public static void injectRepository(PlaybackService instance, b_2 repository) {
    instance.repository = repository;
  }

  public static void injectSilenceService(PlaybackService instance, h_2 silenceService) {
    instance.silenceService = silenceService;
  }
}
