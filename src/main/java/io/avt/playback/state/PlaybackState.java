package io.avt.playback.state;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PlaybackState extends
    GeneratedMessageLite<PlaybackState, PlaybackState.Builder> implements
    PlaybackStateOrBuilder {
  private PlaybackState() {
    tracks_ = emptyProtobufList();
  }
  public static final int CURRENTTRACKINDEX_FIELD_NUMBER = 1;
  private int currentTrackIndex_;
  /**
   * <pre>
   * The index of the currently playing track.
   * </pre>
   *
   * <code>int32 currentTrackIndex = 1;</code>
   * @return The currentTrackIndex.
   */
  @Override
  public int getCurrentTrackIndex() {
    return currentTrackIndex_;
  }
  /**
   * <pre>
   * The index of the currently playing track.
   * </pre>
   *
   * <code>int32 currentTrackIndex = 1;</code>
   * @param value The currentTrackIndex to set.
   */
  private void setCurrentTrackIndex(int value) {

    currentTrackIndex_ = value;
  }
  /**
   * <pre>
   * The index of the currently playing track.
   * </pre>
   *
   * <code>int32 currentTrackIndex = 1;</code>
   */
  private void clearCurrentTrackIndex() {

    currentTrackIndex_ = 0;
  }

  public static final int SHUFFLEMODEENABLED_FIELD_NUMBER = 2;
  private boolean shuffleModeEnabled_;
  /**
   * <code>bool shuffleModeEnabled = 2;</code>
   * @return The shuffleModeEnabled.
   */
  @Override
  public boolean getShuffleModeEnabled() {
    return shuffleModeEnabled_;
  }
  /**
   * <code>bool shuffleModeEnabled = 2;</code>
   * @param value The shuffleModeEnabled to set.
   */
  private void setShuffleModeEnabled(boolean value) {

    shuffleModeEnabled_ = value;
  }
  /**
   * <code>bool shuffleModeEnabled = 2;</code>
   */
  private void clearShuffleModeEnabled() {

    shuffleModeEnabled_ = false;
  }

  public static final int REPEATMODE_FIELD_NUMBER = 3;
  private int repeatMode_;
  /**
   * <code>int32 repeatMode = 3;</code>
   * @return The repeatMode.
   */
  @Override
  public int getRepeatMode() {
    return repeatMode_;
  }
  /**
   * <code>int32 repeatMode = 3;</code>
   * @param value The repeatMode to set.
   */
  private void setRepeatMode(int value) {

    repeatMode_ = value;
  }
  /**
   * <code>int32 repeatMode = 3;</code>
   */
  private void clearRepeatMode() {

    repeatMode_ = 0;
  }

  public static final int TRACKS_FIELD_NUMBER = 4;
  private Internal.ProtobufList<WordCard> tracks_;
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  @Override
  public List<WordCard> getTracksList() {
    return tracks_;
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  public List<? extends WordCardOrBuilder>
      getTracksOrBuilderList() {
    return tracks_;
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  @Override
  public int getTracksCount() {
    return tracks_.size();
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  @Override
  public WordCard getTracks(int index) {
    return tracks_.get(index);
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  public WordCardOrBuilder getTracksOrBuilder(
      int index) {
    return tracks_.get(index);
  }
  private void ensureTracksIsMutable() {
    Internal.ProtobufList<WordCard> tmp = tracks_;
    if (!tmp.isModifiable()) {
      tracks_ =
          GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  private void setTracks(
      int index, WordCard value) {
    value.getClass();
  ensureTracksIsMutable();
    tracks_.set(index, value);
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  private void addTracks(WordCard value) {
    value.getClass();
  ensureTracksIsMutable();
    tracks_.add(value);
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  private void addTracks(
      int index, WordCard value) {
    value.getClass();
  ensureTracksIsMutable();
    tracks_.add(index, value);
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  private void addAllTracks(
      Iterable<? extends WordCard> values) {
    ensureTracksIsMutable();
    AbstractMessageLite.addAll(
        values, tracks_);
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  private void clearTracks() {
    tracks_ = emptyProtobufList();
  }
  /**
   * <code>repeated .WordCard tracks = 4;</code>
   */
  private void removeTracks(int index) {
    ensureTracksIsMutable();
    tracks_.remove(index);
  }

  public static final int SPEED_FIELD_NUMBER = 5;
  private float speed_;
  /**
   * <pre>
   * The playback speed.
   * </pre>
   *
   * <code>float speed = 5;</code>
   * @return The speed.
   */
  @Override
  public float getSpeed() {
    return speed_;
  }
  /**
   * <pre>
   * The playback speed.
   * </pre>
   *
   * <code>float speed = 5;</code>
   * @param value The speed to set.
   */
  private void setSpeed(float value) {

    speed_ = value;
  }
  /**
   * <pre>
   * The playback speed.
   * </pre>
   *
   * <code>float speed = 5;</code>
   */
  private void clearSpeed() {

    speed_ = 0F;
  }

  public static final int DATAVERSION_FIELD_NUMBER = 6;
  private int dataVersion_;
  /**
   * <code>int32 dataVersion = 6;</code>
   * @return The dataVersion.
   */
  @Override
  public int getDataVersion() {
    return dataVersion_;
  }
  /**
   * <code>int32 dataVersion = 6;</code>
   * @param value The dataVersion to set.
   */
  private void setDataVersion(int value) {

    dataVersion_ = value;
  }
  /**
   * <code>int32 dataVersion = 6;</code>
   */
  private void clearDataVersion() {

    dataVersion_ = 0;
  }

  public static PlaybackState parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlaybackState parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlaybackState parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlaybackState parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlaybackState parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlaybackState parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlaybackState parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PlaybackState parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlaybackState parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PlaybackState parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlaybackState parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PlaybackState parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PlaybackState prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PlaybackState, Builder> implements
      PlaybackStateOrBuilder {
    // Construct using PlaybackState.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * The index of the currently playing track.
     * </pre>
     *
     * <code>int32 currentTrackIndex = 1;</code>
     * @return The currentTrackIndex.
     */
    @Override
    public int getCurrentTrackIndex() {
      return instance.getCurrentTrackIndex();
    }
    /**
     * <pre>
     * The index of the currently playing track.
     * </pre>
     *
     * <code>int32 currentTrackIndex = 1;</code>
     * @param value The currentTrackIndex to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentTrackIndex(int value) {
      copyOnWrite();
      instance.setCurrentTrackIndex(value);
      return this;
    }
    /**
     * <pre>
     * The index of the currently playing track.
     * </pre>
     *
     * <code>int32 currentTrackIndex = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrentTrackIndex() {
      copyOnWrite();
      instance.clearCurrentTrackIndex();
      return this;
    }

    /**
     * <code>bool shuffleModeEnabled = 2;</code>
     * @return The shuffleModeEnabled.
     */
    @Override
    public boolean getShuffleModeEnabled() {
      return instance.getShuffleModeEnabled();
    }
    /**
     * <code>bool shuffleModeEnabled = 2;</code>
     * @param value The shuffleModeEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setShuffleModeEnabled(boolean value) {
      copyOnWrite();
      instance.setShuffleModeEnabled(value);
      return this;
    }
    /**
     * <code>bool shuffleModeEnabled = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearShuffleModeEnabled() {
      copyOnWrite();
      instance.clearShuffleModeEnabled();
      return this;
    }

    /**
     * <code>int32 repeatMode = 3;</code>
     * @return The repeatMode.
     */
    @Override
    public int getRepeatMode() {
      return instance.getRepeatMode();
    }
    /**
     * <code>int32 repeatMode = 3;</code>
     * @param value The repeatMode to set.
     * @return This builder for chaining.
     */
    public Builder setRepeatMode(int value) {
      copyOnWrite();
      instance.setRepeatMode(value);
      return this;
    }
    /**
     * <code>int32 repeatMode = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearRepeatMode() {
      copyOnWrite();
      instance.clearRepeatMode();
      return this;
    }

    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    @Override
    public List<WordCard> getTracksList() {
      return Collections.unmodifiableList(
          instance.getTracksList());
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    @Override
    public int getTracksCount() {
      return instance.getTracksCount();
    }/**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    @Override
    public WordCard getTracks(int index) {
      return instance.getTracks(index);
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder setTracks(
        int index, WordCard value) {
      copyOnWrite();
      instance.setTracks(index, value);
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder setTracks(
        int index, WordCard.Builder builderForValue) {
      copyOnWrite();
      instance.setTracks(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder addTracks(WordCard value) {
      copyOnWrite();
      instance.addTracks(value);
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder addTracks(
        int index, WordCard value) {
      copyOnWrite();
      instance.addTracks(index, value);
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder addTracks(
        WordCard.Builder builderForValue) {
      copyOnWrite();
      instance.addTracks(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder addTracks(
        int index, WordCard.Builder builderForValue) {
      copyOnWrite();
      instance.addTracks(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder addAllTracks(
        Iterable<? extends WordCard> values) {
      copyOnWrite();
      instance.addAllTracks(values);
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder clearTracks() {
      copyOnWrite();
      instance.clearTracks();
      return this;
    }
    /**
     * <code>repeated .WordCard tracks = 4;</code>
     */
    public Builder removeTracks(int index) {
      copyOnWrite();
      instance.removeTracks(index);
      return this;
    }

    /**
     * <pre>
     * The playback speed.
     * </pre>
     *
     * <code>float speed = 5;</code>
     * @return The speed.
     */
    @Override
    public float getSpeed() {
      return instance.getSpeed();
    }
    /**
     * <pre>
     * The playback speed.
     * </pre>
     *
     * <code>float speed = 5;</code>
     * @param value The speed to set.
     * @return This builder for chaining.
     */
    public Builder setSpeed(float value) {
      copyOnWrite();
      instance.setSpeed(value);
      return this;
    }
    /**
     * <pre>
     * The playback speed.
     * </pre>
     *
     * <code>float speed = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSpeed() {
      copyOnWrite();
      instance.clearSpeed();
      return this;
    }

    /**
     * <code>int32 dataVersion = 6;</code>
     * @return The dataVersion.
     */
    @Override
    public int getDataVersion() {
      return instance.getDataVersion();
    }
    /**
     * <code>int32 dataVersion = 6;</code>
     * @param value The dataVersion to set.
     * @return This builder for chaining.
     */
    public Builder setDataVersion(int value) {
      copyOnWrite();
      instance.setDataVersion(value);
      return this;
    }
    /**
     * <code>int32 dataVersion = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDataVersion() {
      copyOnWrite();
      instance.clearDataVersion();
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PlaybackState();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "currentTrackIndex_",
            "shuffleModeEnabled_",
            "repeatMode_",
            "tracks_",
            WordCard.class,
            "speed_",
            "dataVersion_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0004\u0002" +
              "\u0007\u0003\u0004\u0004\u001b\u0005\u0001\u0006\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<PlaybackState> parser = PARSER;
        if (parser == null) {
          synchronized (PlaybackState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PlaybackState>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final PlaybackState DEFAULT_INSTANCE;
  static {
    PlaybackState defaultInstance = new PlaybackState();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PlaybackState.class, defaultInstance);
  }

  public static PlaybackState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PlaybackState> PARSER;

  public static Parser<PlaybackState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
