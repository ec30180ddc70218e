package io.avt.presentation.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class HintClosedState extends
    GeneratedMessageLite<HintClosedState, HintClosedState.Builder> implements
    HintClosedStateOrBuilder {
  private HintClosedState() {
  }
  public static final int VOCABALLHINTCLOSED_FIELD_NUMBER = 1;
  private boolean vocabAllHintClosed_;
  /**
   * <code>bool vocabAllHintClosed = 1;</code>
   * @return The vocabAllHintClosed.
   */
  @Override
  public boolean getVocabAllHintClosed() {
    return vocabAllHintClosed_;
  }
  /**
   * <code>bool vocabAllHintClosed = 1;</code>
   * @param value The vocabAllHintClosed to set.
   */
  private void setVocabAllHintClosed(boolean value) {
    vocabAllHintClosed_ = value;
  }
  /**
   * <code>bool vocabAllHintClosed = 1;</code>
   */
  private void clearVocabAllHintClosed() {
    vocabAllHintClosed_ = false;
  }

  public static final int VOCABDAILYHINTCLOSED_FIELD_NUMBER = 2;
  private boolean vocabDailyHintClosed_;
  /**
   * <code>bool vocabDailyHintClosed = 2;</code>
   * @return The vocabDailyHintClosed.
   */
  @Override
  public boolean getVocabDailyHintClosed() {
    return vocabDailyHintClosed_;
  }
  /**
   * <code>bool vocabDailyHintClosed = 2;</code>
   * @param value The vocabDailyHintClosed to set.
   */
  private void setVocabDailyHintClosed(boolean value) {
    vocabDailyHintClosed_ = value;
  }
  /**
   * <code>bool vocabDailyHintClosed = 2;</code>
   */
  private void clearVocabDailyHintClosed() {
    vocabDailyHintClosed_ = false;
  }

  public static final int SEARCHHIDELEXEMEHINTCLOSED_FIELD_NUMBER = 3;
  private boolean searchHideLexemeHintClosed_;
  /**
   * <code>bool searchHideLexemeHintClosed = 3;</code>
   * @return The searchHideLexemeHintClosed.
   */
  @Override
  public boolean getSearchHideLexemeHintClosed() {
    return searchHideLexemeHintClosed_;
  }
  /**
   * <code>bool searchHideLexemeHintClosed = 3;</code>
   * @param value The searchHideLexemeHintClosed to set.
   */
  private void setSearchHideLexemeHintClosed(boolean value) {
    searchHideLexemeHintClosed_ = value;
  }
  /**
   * <code>bool searchHideLexemeHintClosed = 3;</code>
   */
  private void clearSearchHideLexemeHintClosed() {
    searchHideLexemeHintClosed_ = false;
  }

  public static final int HIDDENLEXEMELISTHINTCLOSED_FIELD_NUMBER = 4;
  private boolean hiddenLexemeListHintClosed_;
  /**
   * <code>bool hiddenLexemeListHintClosed = 4;</code>
   * @return The hiddenLexemeListHintClosed.
   */
  @Override
  public boolean getHiddenLexemeListHintClosed() {
    return hiddenLexemeListHintClosed_;
  }
  /**
   * <code>bool hiddenLexemeListHintClosed = 4;</code>
   * @param value The hiddenLexemeListHintClosed to set.
   */
  private void setHiddenLexemeListHintClosed(boolean value) {
    hiddenLexemeListHintClosed_ = value;
  }
  /**
   * <code>bool hiddenLexemeListHintClosed = 4;</code>
   */
  private void clearHiddenLexemeListHintClosed() {
    hiddenLexemeListHintClosed_ = false;
  }

  public static final int SEARCHCOLLECTIONSHINTCLOSED_FIELD_NUMBER = 5;
  private boolean searchCollectionsHintClosed_;
  /**
   * <code>bool searchCollectionsHintClosed = 5;</code>
   * @return The searchCollectionsHintClosed.
   */
  @Override
  public boolean getSearchCollectionsHintClosed() {
    return searchCollectionsHintClosed_;
  }
  /**
   * <code>bool searchCollectionsHintClosed = 5;</code>
   * @param value The searchCollectionsHintClosed to set.
   */
  private void setSearchCollectionsHintClosed(boolean value) {
    searchCollectionsHintClosed_ = value;
  }
  /**
   * <code>bool searchCollectionsHintClosed = 5;</code>
   */
  private void clearSearchCollectionsHintClosed() {
    searchCollectionsHintClosed_ = false;
  }

  public static final int PLAYERINITIALDAILYHINTCLOSED_FIELD_NUMBER = 6;
  private boolean playerInitialDailyHintClosed_;
  /**
   * <code>bool playerInitialDailyHintClosed = 6;</code>
   * @return The playerInitialDailyHintClosed.
   */
  @Override
  public boolean getPlayerInitialDailyHintClosed() {
    return playerInitialDailyHintClosed_;
  }
  /**
   * <code>bool playerInitialDailyHintClosed = 6;</code>
   * @param value The playerInitialDailyHintClosed to set.
   */
  private void setPlayerInitialDailyHintClosed(boolean value) {
    playerInitialDailyHintClosed_ = value;
  }
  /**
   * <code>bool playerInitialDailyHintClosed = 6;</code>
   */
  private void clearPlayerInitialDailyHintClosed() {
    playerInitialDailyHintClosed_ = false;
  }

  public static final int PLAYERNOTENOUGHLEXEMESHINTCLOSED_FIELD_NUMBER = 7;
  private boolean playerNotEnoughLexemesHintClosed_;
  /**
   * <code>bool playerNotEnoughLexemesHintClosed = 7;</code>
   * @return The playerNotEnoughLexemesHintClosed.
   */
  @Override
  public boolean getPlayerNotEnoughLexemesHintClosed() {
    return playerNotEnoughLexemesHintClosed_;
  }
  /**
   * <code>bool playerNotEnoughLexemesHintClosed = 7;</code>
   * @param value The playerNotEnoughLexemesHintClosed to set.
   */
  private void setPlayerNotEnoughLexemesHintClosed(boolean value) {
    playerNotEnoughLexemesHintClosed_ = value;
  }
  /**
   * <code>bool playerNotEnoughLexemesHintClosed = 7;</code>
   */
  private void clearPlayerNotEnoughLexemesHintClosed() {
    playerNotEnoughLexemesHintClosed_ = false;
  }

  public static final int SEARCHLEXEMECOLLECTIONHINTCLOSED_FIELD_NUMBER = 8;
  private boolean searchLexemeCollectionHintClosed_;
  /**
   * <code>bool searchLexemeCollectionHintClosed = 8;</code>
   * @return The searchLexemeCollectionHintClosed.
   */
  @Override
  public boolean getSearchLexemeCollectionHintClosed() {
    return searchLexemeCollectionHintClosed_;
  }
  /**
   * <code>bool searchLexemeCollectionHintClosed = 8;</code>
   * @param value The searchLexemeCollectionHintClosed to set.
   */
  private void setSearchLexemeCollectionHintClosed(boolean value) {
    searchLexemeCollectionHintClosed_ = value;
  }
  /**
   * <code>bool searchLexemeCollectionHintClosed = 8;</code>
   */
  private void clearSearchLexemeCollectionHintClosed() {
    searchLexemeCollectionHintClosed_ = false;
  }

  public static final int VOCABFAVORITESHINTCLOSED_FIELD_NUMBER = 9;
  private boolean vocabFavoritesHintClosed_;
  /**
   * <code>bool vocabFavoritesHintClosed = 9;</code>
   * @return The vocabFavoritesHintClosed.
   */
  @Override
  public boolean getVocabFavoritesHintClosed() {
    return vocabFavoritesHintClosed_;
  }
  /**
   * <code>bool vocabFavoritesHintClosed = 9;</code>
   * @param value The vocabFavoritesHintClosed to set.
   */
  private void setVocabFavoritesHintClosed(boolean value) {
    vocabFavoritesHintClosed_ = value;
  }
  /**
   * <code>bool vocabFavoritesHintClosed = 9;</code>
   */
  private void clearVocabFavoritesHintClosed() {
    vocabFavoritesHintClosed_ = false;
  }

  public static final int PLAYERTRANSLATIONSHINTCLOSED_FIELD_NUMBER = 10;
  private boolean playerTranslationsHintClosed_;
  /**
   * <code>bool playerTranslationsHintClosed = 10;</code>
   * @return The playerTranslationsHintClosed.
   */
  @Override
  public boolean getPlayerTranslationsHintClosed() {
    return playerTranslationsHintClosed_;
  }
  /**
   * <code>bool playerTranslationsHintClosed = 10;</code>
   * @param value The playerTranslationsHintClosed to set.
   */
  private void setPlayerTranslationsHintClosed(boolean value) {
    playerTranslationsHintClosed_ = value;
  }
  /**
   * <code>bool playerTranslationsHintClosed = 10;</code>
   */
  private void clearPlayerTranslationsHintClosed() {
    playerTranslationsHintClosed_ = false;
  }

  public static final int WIDGETHINTCLOSED_FIELD_NUMBER = 11;
  private boolean widgetHintClosed_;
  /**
   * <code>bool widgetHintClosed = 11;</code>
   * @return The widgetHintClosed.
   */
  @Override
  public boolean getWidgetHintClosed() {
    return widgetHintClosed_;
  }
  /**
   * <code>bool widgetHintClosed = 11;</code>
   * @param value The widgetHintClosed to set.
   */
  private void setWidgetHintClosed(boolean value) {
    widgetHintClosed_ = value;
  }
  /**
   * <code>bool widgetHintClosed = 11;</code>
   */
  private void clearWidgetHintClosed() {
    widgetHintClosed_ = false;
  }

  public static HintClosedState parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static HintClosedState parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HintClosedState parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static HintClosedState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HintClosedState parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static HintClosedState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static HintClosedState parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static HintClosedState parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HintClosedState parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static HintClosedState parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static HintClosedState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static HintClosedState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(HintClosedState prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        HintClosedState, Builder> implements
      HintClosedStateOrBuilder {
    // Construct using HintClosedState.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>bool vocabAllHintClosed = 1;</code>
     * @return The vocabAllHintClosed.
     */
    @Override
    public boolean getVocabAllHintClosed() {
      return instance.getVocabAllHintClosed();
    }
    /**
     * <code>bool vocabAllHintClosed = 1;</code>
     * @param value The vocabAllHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setVocabAllHintClosed(boolean value) {
      copyOnWrite();
      instance.setVocabAllHintClosed(value);
      return this;
    }
    /**
     * <code>bool vocabAllHintClosed = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearVocabAllHintClosed() {
      copyOnWrite();
      instance.clearVocabAllHintClosed();
      return this;
    }

    /**
     * <code>bool vocabDailyHintClosed = 2;</code>
     * @return The vocabDailyHintClosed.
     */
    @Override
    public boolean getVocabDailyHintClosed() {
      return instance.getVocabDailyHintClosed();
    }
    /**
     * <code>bool vocabDailyHintClosed = 2;</code>
     * @param value The vocabDailyHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setVocabDailyHintClosed(boolean value) {
      copyOnWrite();
      instance.setVocabDailyHintClosed(value);
      return this;
    }
    /**
     * <code>bool vocabDailyHintClosed = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearVocabDailyHintClosed() {
      copyOnWrite();
      instance.clearVocabDailyHintClosed();
      return this;
    }

    /**
     * <code>bool searchHideLexemeHintClosed = 3;</code>
     * @return The searchHideLexemeHintClosed.
     */
    @Override
    public boolean getSearchHideLexemeHintClosed() {
      return instance.getSearchHideLexemeHintClosed();
    }
    /**
     * <code>bool searchHideLexemeHintClosed = 3;</code>
     * @param value The searchHideLexemeHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setSearchHideLexemeHintClosed(boolean value) {
      copyOnWrite();
      instance.setSearchHideLexemeHintClosed(value);
      return this;
    }
    /**
     * <code>bool searchHideLexemeHintClosed = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSearchHideLexemeHintClosed() {
      copyOnWrite();
      instance.clearSearchHideLexemeHintClosed();
      return this;
    }

    /**
     * <code>bool hiddenLexemeListHintClosed = 4;</code>
     * @return The hiddenLexemeListHintClosed.
     */
    @Override
    public boolean getHiddenLexemeListHintClosed() {
      return instance.getHiddenLexemeListHintClosed();
    }
    /**
     * <code>bool hiddenLexemeListHintClosed = 4;</code>
     * @param value The hiddenLexemeListHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setHiddenLexemeListHintClosed(boolean value) {
      copyOnWrite();
      instance.setHiddenLexemeListHintClosed(value);
      return this;
    }
    /**
     * <code>bool hiddenLexemeListHintClosed = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearHiddenLexemeListHintClosed() {
      copyOnWrite();
      instance.clearHiddenLexemeListHintClosed();
      return this;
    }

    /**
     * <code>bool searchCollectionsHintClosed = 5;</code>
     * @return The searchCollectionsHintClosed.
     */
    @Override
    public boolean getSearchCollectionsHintClosed() {
      return instance.getSearchCollectionsHintClosed();
    }
    /**
     * <code>bool searchCollectionsHintClosed = 5;</code>
     * @param value The searchCollectionsHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setSearchCollectionsHintClosed(boolean value) {
      copyOnWrite();
      instance.setSearchCollectionsHintClosed(value);
      return this;
    }
    /**
     * <code>bool searchCollectionsHintClosed = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSearchCollectionsHintClosed() {
      copyOnWrite();
      instance.clearSearchCollectionsHintClosed();
      return this;
    }

    /**
     * <code>bool playerInitialDailyHintClosed = 6;</code>
     * @return The playerInitialDailyHintClosed.
     */
    @Override
    public boolean getPlayerInitialDailyHintClosed() {
      return instance.getPlayerInitialDailyHintClosed();
    }
    /**
     * <code>bool playerInitialDailyHintClosed = 6;</code>
     * @param value The playerInitialDailyHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerInitialDailyHintClosed(boolean value) {
      copyOnWrite();
      instance.setPlayerInitialDailyHintClosed(value);
      return this;
    }
    /**
     * <code>bool playerInitialDailyHintClosed = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayerInitialDailyHintClosed() {
      copyOnWrite();
      instance.clearPlayerInitialDailyHintClosed();
      return this;
    }

    /**
     * <code>bool playerNotEnoughLexemesHintClosed = 7;</code>
     * @return The playerNotEnoughLexemesHintClosed.
     */
    @Override
    public boolean getPlayerNotEnoughLexemesHintClosed() {
      return instance.getPlayerNotEnoughLexemesHintClosed();
    }
    /**
     * <code>bool playerNotEnoughLexemesHintClosed = 7;</code>
     * @param value The playerNotEnoughLexemesHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerNotEnoughLexemesHintClosed(boolean value) {
      copyOnWrite();
      instance.setPlayerNotEnoughLexemesHintClosed(value);
      return this;
    }
    /**
     * <code>bool playerNotEnoughLexemesHintClosed = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayerNotEnoughLexemesHintClosed() {
      copyOnWrite();
      instance.clearPlayerNotEnoughLexemesHintClosed();
      return this;
    }

    /**
     * <code>bool searchLexemeCollectionHintClosed = 8;</code>
     * @return The searchLexemeCollectionHintClosed.
     */
    @Override
    public boolean getSearchLexemeCollectionHintClosed() {
      return instance.getSearchLexemeCollectionHintClosed();
    }
    /**
     * <code>bool searchLexemeCollectionHintClosed = 8;</code>
     * @param value The searchLexemeCollectionHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setSearchLexemeCollectionHintClosed(boolean value) {
      copyOnWrite();
      instance.setSearchLexemeCollectionHintClosed(value);
      return this;
    }
    /**
     * <code>bool searchLexemeCollectionHintClosed = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearSearchLexemeCollectionHintClosed() {
      copyOnWrite();
      instance.clearSearchLexemeCollectionHintClosed();
      return this;
    }

    /**
     * <code>bool vocabFavoritesHintClosed = 9;</code>
     * @return The vocabFavoritesHintClosed.
     */
    @Override
    public boolean getVocabFavoritesHintClosed() {
      return instance.getVocabFavoritesHintClosed();
    }
    /**
     * <code>bool vocabFavoritesHintClosed = 9;</code>
     * @param value The vocabFavoritesHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setVocabFavoritesHintClosed(boolean value) {
      copyOnWrite();
      instance.setVocabFavoritesHintClosed(value);
      return this;
    }
    /**
     * <code>bool vocabFavoritesHintClosed = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearVocabFavoritesHintClosed() {
      copyOnWrite();
      instance.clearVocabFavoritesHintClosed();
      return this;
    }

    /**
     * <code>bool playerTranslationsHintClosed = 10;</code>
     * @return The playerTranslationsHintClosed.
     */
    @Override
    public boolean getPlayerTranslationsHintClosed() {
      return instance.getPlayerTranslationsHintClosed();
    }
    /**
     * <code>bool playerTranslationsHintClosed = 10;</code>
     * @param value The playerTranslationsHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerTranslationsHintClosed(boolean value) {
      copyOnWrite();
      instance.setPlayerTranslationsHintClosed(value);
      return this;
    }
    /**
     * <code>bool playerTranslationsHintClosed = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayerTranslationsHintClosed() {
      copyOnWrite();
      instance.clearPlayerTranslationsHintClosed();
      return this;
    }

    /**
     * <code>bool widgetHintClosed = 11;</code>
     * @return The widgetHintClosed.
     */
    @Override
    public boolean getWidgetHintClosed() {
      return instance.getWidgetHintClosed();
    }
    /**
     * <code>bool widgetHintClosed = 11;</code>
     * @param value The widgetHintClosed to set.
     * @return This builder for chaining.
     */
    public Builder setWidgetHintClosed(boolean value) {
      copyOnWrite();
      instance.setWidgetHintClosed(value);
      return this;
    }
    /**
     * <code>bool widgetHintClosed = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearWidgetHintClosed() {
      copyOnWrite();
      instance.clearWidgetHintClosed();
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
        return new HintClosedState();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "vocabAllHintClosed_",
            "vocabDailyHintClosed_",
            "searchHideLexemeHintClosed_",
            "hiddenLexemeListHintClosed_",
            "searchCollectionsHintClosed_",
            "playerInitialDailyHintClosed_",
            "playerNotEnoughLexemesHintClosed_",
            "searchLexemeCollectionHintClosed_",
            "vocabFavoritesHintClosed_",
            "playerTranslationsHintClosed_",
            "widgetHintClosed_",
          };
          String info =
              "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0007\u0002" +
              "\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u0007" +
              "\n\u0007\u000b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<HintClosedState> parser = PARSER;
        if (parser == null) {
          synchronized (HintClosedState.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<HintClosedState>(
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


  private static final HintClosedState DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new HintClosedState();
    GeneratedMessageLite.registerDefaultInstance(
      HintClosedState.class, DEFAULT_INSTANCE);
  }

  public static HintClosedState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<HintClosedState> PARSER;

  public static Parser<HintClosedState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
