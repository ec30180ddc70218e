/*
 * Gives read access to the silence duration in seconds, shared by SilenceSettings and its Builder;
 * an unset or cleared value reads as 0.
 */
package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SilenceSettingsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The silenceDurationSeconds.
   */
  int getSilenceDurationSeconds();
  @Override
  MessageLite getDefaultInstanceForType();
  @Override
  boolean isInitialized();
}
