package io.avt.playback.state;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class WordCard extends
    GeneratedMessageLite<WordCard, WordCard.Builder> implements
    WordCardOrBuilder {
  private WordCard() {
    id_ = "";
    lemma_ = "";
    exampleText_ = "";
    exampleAudioUri_ = "";
    artUri_ = "";
    parentLexemeMediaId_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  @Override
  public String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  @Override
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * <code>string id = 1;</code>
   * @param value The id to set.
   */
  private void setId(
      String value) {
    value.getClass();
  
    id_ = value;
  }
  /**
   * <code>string id = 1;</code>
   */
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * <code>string id = 1;</code>
   * @param value The bytes for id to set.
   */
  private void setIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static final int LEMMA_FIELD_NUMBER = 2;
  private String lemma_;
  /**
   * <code>string lemma = 2;</code>
   * @return The lemma.
   */
  @Override
  public String getLemma() {
    return lemma_;
  }
  /**
   * <code>string lemma = 2;</code>
   * @return The bytes for lemma.
   */
  @Override
  public ByteString
      getLemmaBytes() {
    return ByteString.copyFromUtf8(lemma_);
  }
  /**
   * <code>string lemma = 2;</code>
   * @param value The lemma to set.
   */
  private void setLemma(
      String value) {
    value.getClass();
  
    lemma_ = value;
  }
  /**
   * <code>string lemma = 2;</code>
   */
  private void clearLemma() {

    lemma_ = getDefaultInstance().getLemma();
  }
  /**
   * <code>string lemma = 2;</code>
   * @param value The bytes for lemma to set.
   */
  private void setLemmaBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    lemma_ = value.toStringUtf8();
  }

  public static final int EXAMPLETEXT_FIELD_NUMBER = 3;
  private String exampleText_;
  /**
   * <code>string exampleText = 3;</code>
   * @return The exampleText.
   */
  @Override
  public String getExampleText() {
    return exampleText_;
  }
  /**
   * <code>string exampleText = 3;</code>
   * @return The bytes for exampleText.
   */
  @Override
  public ByteString
      getExampleTextBytes() {
    return ByteString.copyFromUtf8(exampleText_);
  }
  /**
   * <code>string exampleText = 3;</code>
   * @param value The exampleText to set.
   */
  private void setExampleText(
      String value) {
    value.getClass();
  
    exampleText_ = value;
  }
  /**
   * <code>string exampleText = 3;</code>
   */
  private void clearExampleText() {

    exampleText_ = getDefaultInstance().getExampleText();
  }
  /**
   * <code>string exampleText = 3;</code>
   * @param value The bytes for exampleText to set.
   */
  private void setExampleTextBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    exampleText_ = value.toStringUtf8();
  }

  public static final int EXAMPLEAUDIOURI_FIELD_NUMBER = 4;
  private String exampleAudioUri_;
  /**
   * <code>string exampleAudioUri = 4;</code>
   * @return The exampleAudioUri.
   */
  @Override
  public String getExampleAudioUri() {
    return exampleAudioUri_;
  }
  /**
   * <code>string exampleAudioUri = 4;</code>
   * @return The bytes for exampleAudioUri.
   */
  @Override
  public ByteString
      getExampleAudioUriBytes() {
    return ByteString.copyFromUtf8(exampleAudioUri_);
  }
  /**
   * <code>string exampleAudioUri = 4;</code>
   * @param value The exampleAudioUri to set.
   */
  private void setExampleAudioUri(
      String value) {
    value.getClass();
  
    exampleAudioUri_ = value;
  }
  /**
   * <code>string exampleAudioUri = 4;</code>
   */
  private void clearExampleAudioUri() {

    exampleAudioUri_ = getDefaultInstance().getExampleAudioUri();
  }
  /**
   * <code>string exampleAudioUri = 4;</code>
   * @param value The bytes for exampleAudioUri to set.
   */
  private void setExampleAudioUriBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    exampleAudioUri_ = value.toStringUtf8();
  }

  public static final int ARTURI_FIELD_NUMBER = 5;
  private String artUri_;
  /**
   * <code>string artUri = 5;</code>
   * @return The artUri.
   */
  @Override
  public String getArtUri() {
    return artUri_;
  }
  /**
   * <code>string artUri = 5;</code>
   * @return The bytes for artUri.
   */
  @Override
  public ByteString
      getArtUriBytes() {
    return ByteString.copyFromUtf8(artUri_);
  }
  /**
   * <code>string artUri = 5;</code>
   * @param value The artUri to set.
   */
  private void setArtUri(
      String value) {
    value.getClass();
  
    artUri_ = value;
  }
  /**
   * <code>string artUri = 5;</code>
   */
  private void clearArtUri() {

    artUri_ = getDefaultInstance().getArtUri();
  }
  /**
   * <code>string artUri = 5;</code>
   * @param value The bytes for artUri to set.
   */
  private void setArtUriBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    artUri_ = value.toStringUtf8();
  }

  public static final int WITHSILENCEAFTER_FIELD_NUMBER = 6;
  private boolean withSilenceAfter_;
  /**
   * <code>bool withSilenceAfter = 6;</code>
   * @return The withSilenceAfter.
   */
  @Override
  public boolean getWithSilenceAfter() {
    return withSilenceAfter_;
  }
  /**
   * <code>bool withSilenceAfter = 6;</code>
   * @param value The withSilenceAfter to set.
   */
  private void setWithSilenceAfter(boolean value) {
    
    withSilenceAfter_ = value;
  }
  /**
   * <code>bool withSilenceAfter = 6;</code>
   */
  private void clearWithSilenceAfter() {

    withSilenceAfter_ = false;
  }

  public static final int PARENTLEXEMEMEDIAID_FIELD_NUMBER = 7;
  private String parentLexemeMediaId_;
  /**
   * <code>string parentLexemeMediaId = 7;</code>
   * @return The parentLexemeMediaId.
   */
  @Override
  public String getParentLexemeMediaId() {
    return parentLexemeMediaId_;
  }
  /**
   * <code>string parentLexemeMediaId = 7;</code>
   * @return The bytes for parentLexemeMediaId.
   */
  @Override
  public ByteString
      getParentLexemeMediaIdBytes() {
    return ByteString.copyFromUtf8(parentLexemeMediaId_);
  }
  /**
   * <code>string parentLexemeMediaId = 7;</code>
   * @param value The parentLexemeMediaId to set.
   */
  private void setParentLexemeMediaId(
      String value) {
    value.getClass();
  
    parentLexemeMediaId_ = value;
  }
  /**
   * <code>string parentLexemeMediaId = 7;</code>
   */
  private void clearParentLexemeMediaId() {

    parentLexemeMediaId_ = getDefaultInstance().getParentLexemeMediaId();
  }
  /**
   * <code>string parentLexemeMediaId = 7;</code>
   * @param value The bytes for parentLexemeMediaId to set.
   */
  private void setParentLexemeMediaIdBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    parentLexemeMediaId_ = value.toStringUtf8();
  }

  public static WordCard parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WordCard parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WordCard parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WordCard parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WordCard parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WordCard parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WordCard parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WordCard parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WordCard parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WordCard parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static WordCard parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WordCard parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(WordCard prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        WordCard, Builder> implements
      WordCardOrBuilder {
    // Construct using WordCard.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @Override
    public String getId() {
      return instance.getId();
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>string id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     * @return This builder for chaining.
     */
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <code>string lemma = 2;</code>
     * @return The lemma.
     */
    @Override
    public String getLemma() {
      return instance.getLemma();
    }
    /**
     * <code>string lemma = 2;</code>
     * @return The bytes for lemma.
     */
    @Override
    public ByteString
        getLemmaBytes() {
      return instance.getLemmaBytes();
    }
    /**
     * <code>string lemma = 2;</code>
     * @param value The lemma to set.
     * @return This builder for chaining.
     */
    public Builder setLemma(
        String value) {
      copyOnWrite();
      instance.setLemma(value);
      return this;
    }
    /**
     * <code>string lemma = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLemma() {
      copyOnWrite();
      instance.clearLemma();
      return this;
    }
    /**
     * <code>string lemma = 2;</code>
     * @param value The bytes for lemma to set.
     * @return This builder for chaining.
     */
    public Builder setLemmaBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLemmaBytes(value);
      return this;
    }

    /**
     * <code>string exampleText = 3;</code>
     * @return The exampleText.
     */
    @Override
    public String getExampleText() {
      return instance.getExampleText();
    }
    /**
     * <code>string exampleText = 3;</code>
     * @return The bytes for exampleText.
     */
    @Override
    public ByteString
        getExampleTextBytes() {
      return instance.getExampleTextBytes();
    }
    /**
     * <code>string exampleText = 3;</code>
     * @param value The exampleText to set.
     * @return This builder for chaining.
     */
    public Builder setExampleText(
        String value) {
      copyOnWrite();
      instance.setExampleText(value);
      return this;
    }
    /**
     * <code>string exampleText = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearExampleText() {
      copyOnWrite();
      instance.clearExampleText();
      return this;
    }
    /**
     * <code>string exampleText = 3;</code>
     * @param value The bytes for exampleText to set.
     * @return This builder for chaining.
     */
    public Builder setExampleTextBytes(
        ByteString value) {
      copyOnWrite();
      instance.setExampleTextBytes(value);
      return this;
    }

    /**
     * <code>string exampleAudioUri = 4;</code>
     * @return The exampleAudioUri.
     */
    @Override
    public String getExampleAudioUri() {
      return instance.getExampleAudioUri();
    }
    /**
     * <code>string exampleAudioUri = 4;</code>
     * @return The bytes for exampleAudioUri.
     */
    @Override
    public ByteString
        getExampleAudioUriBytes() {
      return instance.getExampleAudioUriBytes();
    }
    /**
     * <code>string exampleAudioUri = 4;</code>
     * @param value The exampleAudioUri to set.
     * @return This builder for chaining.
     */
    public Builder setExampleAudioUri(
        String value) {
      copyOnWrite();
      instance.setExampleAudioUri(value);
      return this;
    }
    /**
     * <code>string exampleAudioUri = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearExampleAudioUri() {
      copyOnWrite();
      instance.clearExampleAudioUri();
      return this;
    }
    /**
     * <code>string exampleAudioUri = 4;</code>
     * @param value The bytes for exampleAudioUri to set.
     * @return This builder for chaining.
     */
    public Builder setExampleAudioUriBytes(
        ByteString value) {
      copyOnWrite();
      instance.setExampleAudioUriBytes(value);
      return this;
    }

    /**
     * <code>string artUri = 5;</code>
     * @return The artUri.
     */
    @Override
    public String getArtUri() {
      return instance.getArtUri();
    }
    /**
     * <code>string artUri = 5;</code>
     * @return The bytes for artUri.
     */
    @Override
    public ByteString
        getArtUriBytes() {
      return instance.getArtUriBytes();
    }
    /**
     * <code>string artUri = 5;</code>
     * @param value The artUri to set.
     * @return This builder for chaining.
     */
    public Builder setArtUri(
        String value) {
      copyOnWrite();
      instance.setArtUri(value);
      return this;
    }
    /**
     * <code>string artUri = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearArtUri() {
      copyOnWrite();
      instance.clearArtUri();
      return this;
    }
    /**
     * <code>string artUri = 5;</code>
     * @param value The bytes for artUri to set.
     * @return This builder for chaining.
     */
    public Builder setArtUriBytes(
        ByteString value) {
      copyOnWrite();
      instance.setArtUriBytes(value);
      return this;
    }

    /**
     * <code>bool withSilenceAfter = 6;</code>
     * @return The withSilenceAfter.
     */
    @Override
    public boolean getWithSilenceAfter() {
      return instance.getWithSilenceAfter();
    }
    /**
     * <code>bool withSilenceAfter = 6;</code>
     * @param value The withSilenceAfter to set.
     * @return This builder for chaining.
     */
    public Builder setWithSilenceAfter(boolean value) {
      copyOnWrite();
      instance.setWithSilenceAfter(value);
      return this;
    }
    /**
     * <code>bool withSilenceAfter = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearWithSilenceAfter() {
      copyOnWrite();
      instance.clearWithSilenceAfter();
      return this;
    }

    /**
     * <code>string parentLexemeMediaId = 7;</code>
     * @return The parentLexemeMediaId.
     */
    @Override
    public String getParentLexemeMediaId() {
      return instance.getParentLexemeMediaId();
    }
    /**
     * <code>string parentLexemeMediaId = 7;</code>
     * @return The bytes for parentLexemeMediaId.
     */
    @Override
    public ByteString
        getParentLexemeMediaIdBytes() {
      return instance.getParentLexemeMediaIdBytes();
    }
    /**
     * <code>string parentLexemeMediaId = 7;</code>
     * @param value The parentLexemeMediaId to set.
     * @return This builder for chaining.
     */
    public Builder setParentLexemeMediaId(
        String value) {
      copyOnWrite();
      instance.setParentLexemeMediaId(value);
      return this;
    }
    /**
     * <code>string parentLexemeMediaId = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearParentLexemeMediaId() {
      copyOnWrite();
      instance.clearParentLexemeMediaId();
      return this;
    }
    /**
     * <code>string parentLexemeMediaId = 7;</code>
     * @param value The bytes for parentLexemeMediaId to set.
     * @return This builder for chaining.
     */
    public Builder setParentLexemeMediaIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setParentLexemeMediaIdBytes(value);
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
        return new WordCard();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "lemma_",
            "exampleText_",
            "exampleAudioUri_",
            "artUri_",
            "withSilenceAfter_",
            "parentLexemeMediaId_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0007\u0007\u0208";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WordCard> parser = PARSER;
        if (parser == null) {
          synchronized (WordCard.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<WordCard>(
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


  private static final WordCard DEFAULT_INSTANCE;
  static {
    WordCard defaultInstance = new WordCard();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      WordCard.class, defaultInstance);
  }

  public static WordCard getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<WordCard> PARSER;

  public static Parser<WordCard> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
