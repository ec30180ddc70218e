package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by HintClosedState and its Builder, so readers accept either. A getter gives false both
 * when the flag was never set and when it was cleared, and the two cases cannot be told apart.
 */
public interface HintClosedStateOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>bool vocabAllHintClosed = 1;</code>
   * @return The vocabAllHintClosed.
   */
  boolean getVocabAllHintClosed();

  /**
   * <code>bool vocabDailyHintClosed = 2;</code>
   * @return The vocabDailyHintClosed.
   */
  boolean getVocabDailyHintClosed();

  /**
   * <code>bool searchHideLexemeHintClosed = 3;</code>
   * @return The searchHideLexemeHintClosed.
   */
  boolean getSearchHideLexemeHintClosed();

  /**
   * <code>bool hiddenLexemeListHintClosed = 4;</code>
   * @return The hiddenLexemeListHintClosed.
   */
  boolean getHiddenLexemeListHintClosed();

  /**
   * <code>bool searchCollectionsHintClosed = 5;</code>
   * @return The searchCollectionsHintClosed.
   */
  boolean getSearchCollectionsHintClosed();

  /**
   * <code>bool playerInitialDailyHintClosed = 6;</code>
   * @return The playerInitialDailyHintClosed.
   */
  boolean getPlayerInitialDailyHintClosed();

  /**
   * <code>bool playerNotEnoughLexemesHintClosed = 7;</code>
   * @return The playerNotEnoughLexemesHintClosed.
   */
  boolean getPlayerNotEnoughLexemesHintClosed();

  /**
   * <code>bool searchLexemeCollectionHintClosed = 8;</code>
   * @return The searchLexemeCollectionHintClosed.
   */
  boolean getSearchLexemeCollectionHintClosed();

  /**
   * <code>bool vocabFavoritesHintClosed = 9;</code>
   * @return The vocabFavoritesHintClosed.
   */
  boolean getVocabFavoritesHintClosed();

  /**
   * <code>bool playerTranslationsHintClosed = 10;</code>
   * @return The playerTranslationsHintClosed.
   */
  boolean getPlayerTranslationsHintClosed();

  /**
   * <code>bool widgetHintClosed = 11;</code>
   * @return The widgetHintClosed.
   */
  boolean getWidgetHintClosed();
  /**
   * Yields the shared instance with all eleven flags false.
   */
  @Override
  MessageLite getDefaultInstanceForType();
  /**
   * True for every instance, since the memoized check in HintClosedState always reports 1.
   */
  @Override
  boolean isInitialized();
}
