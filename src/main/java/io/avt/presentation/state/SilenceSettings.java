package io.avt.presentation.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SilenceSettings extends
    GeneratedMessageLite<SilenceSettings, SilenceSettings.Builder> implements
    SilenceSettingsOrBuilder {
  private SilenceSettings() {
  }
  public static final int SILENCEDURATIONSECONDS_FIELD_NUMBER = 1;
  private int silenceDurationSeconds_;
  /**
   * @return The silenceDurationSeconds.
   */
  @Override
  public int getSilenceDurationSeconds() {
    return silenceDurationSeconds_;
  }
  /**
   * @param value The silenceDurationSeconds to set.
   */
  private void setSilenceDurationSeconds(int value) {
    silenceDurationSeconds_ = value;
  }
  private void clearSilenceDurationSeconds() {
    silenceDurationSeconds_ = 0;
  }

  public static SilenceSettings parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SilenceSettings parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SilenceSettings parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SilenceSettings parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SilenceSettings parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SilenceSettings parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SilenceSettings parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SilenceSettings parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SilenceSettings parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SilenceSettings parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SilenceSettings parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SilenceSettings parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SilenceSettings prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SilenceSettings, Builder> implements
      SilenceSettingsOrBuilder {
    // Construct using SilenceSettings.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The silenceDurationSeconds.
     */
    @Override
    public int getSilenceDurationSeconds() {
      return instance.getSilenceDurationSeconds();
    }
    /**
     * @param value The silenceDurationSeconds to set.
     * @return This builder for chaining.
     */
    public Builder setSilenceDurationSeconds(int value) {
      copyOnWrite();
      instance.setSilenceDurationSeconds(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearSilenceDurationSeconds() {
      copyOnWrite();
      instance.clearSilenceDurationSeconds();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SilenceSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "silenceDurationSeconds_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SilenceSettings> parser = PARSER;
        if (parser == null) {
          synchronized (SilenceSettings.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<SilenceSettings>(
                      DEFAULT_INSTANCE);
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


  private static final SilenceSettings DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SilenceSettings();
    GeneratedMessageLite.registerDefaultInstance(
      SilenceSettings.class, DEFAULT_INSTANCE);
  }

  public static SilenceSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SilenceSettings> PARSER;

  public static Parser<SilenceSettings> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
