package io.avt.playback.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read side shared by PlaybackState and its Builder. Unset fields read as 0, false, 0.0 or an
 * empty tracks list; the Builder returns the tracks list as an unmodifiable view.
 */
public interface PlaybackStateOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The index of the currently playing track.
   * </pre>
   *
   * <code>int32 currentTrackIndex = 1;</code>
   * @return The currentTrackIndex.
   */
  int getCurrentTrackIndex();

  /**
   * <code>bool shuffleModeEnabled = 2;</code>
   * @return The shuffleModeEnabled.
   */
  boolean getShuffleModeEnabled();

  /**
   * <code>int32 repeatMode = 3;</code>
   * @return The repeatMode.
   */
  int getRepeatMode();

  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  List<WordCard> 
      getTracksList();
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  WordCard getTracks(int index);
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  int getTracksCount();

  /**
   * <pre>
   * The playback speed.
   * </pre>
   *
   * <code>float speed = 5;</code>
   * @return The speed.
   */
  float getSpeed();

  /**
   * <code>int32 dataVersion = 6;</code>
   * @return The dataVersion.
   */
  int getDataVersion();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
