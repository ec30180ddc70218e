/*
 * Assigns PlaybackService's four injected fields, one per static method, instead of through the
 * instance-level injectMembers, which throws UnsupportedOperationException.
 */
package io.avt.playback.service;

import dagger.MembersInjector;

import kotlinx.coroutines.CoroutineScope;

import app.lexeme3.LexemeStatusStore;

import player.SilenceService;

import app.playback.PlaybackController;

public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  // Fields are only set through the static inject methods below.
  @Override
  public void injectMembers(PlaybackService instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Each method stores the given value straight into the field, with no checks. This requires the
   * field to be visible within this package.
   */
  public static void injectCoroutineScope(PlaybackService instance, CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectLearningService(PlaybackService instance,
      LexemeStatusStore learningService) {
    instance.learningService = learningService;
  }

  public static void injectRepository(PlaybackService instance, PlaybackController repository) {
    instance.repository = repository;
  }

  public static void injectSilenceService(PlaybackService instance, SilenceService silenceService) {
    instance.silenceService = silenceService;
  }
}
