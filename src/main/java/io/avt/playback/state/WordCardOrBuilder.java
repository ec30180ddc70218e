package io.avt.playback.state;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by WordCard and its Builder, so code can read fields from either without
 * building first. Unset strings read as "" and the flag reads false, never null.
 */
public interface WordCardOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  String getId();
  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  ByteString
      getIdBytes();

  /**
   * <code>string lemma = 2;</code>
   * @return The lemma.
   */
  String getLemma();
  /**
   * <code>string lemma = 2;</code>
   * @return The bytes for lemma.
   */
  ByteString
      getLemmaBytes();

  /**
   * <code>string exampleText = 3;</code>
   * @return The exampleText.
   */
  String getExampleText();
  /**
   * <code>string exampleText = 3;</code>
   * @return The bytes for exampleText.
   */
  ByteString
      getExampleTextBytes();

  /**
   * <code>string exampleAudioUri = 4;</code>
   * @return The exampleAudioUri.
   */
  String getExampleAudioUri();
  /**
   * <code>string exampleAudioUri = 4;</code>
   * @return The bytes for exampleAudioUri.
   */
  ByteString
      getExampleAudioUriBytes();

  /**
   * <code>string artUri = 5;</code>
   * @return The artUri.
   */
  String getArtUri();
  /**
   * <code>string artUri = 5;</code>
   * @return The bytes for artUri.
   */
  ByteString
      getArtUriBytes();

  /**
   * <code>bool withSilenceAfter = 6;</code>
   * @return The withSilenceAfter.
   */
  boolean getWithSilenceAfter();

  /**
   * <code>string parentLexemeMediaId = 7;</code>
   * @return The parentLexemeMediaId.
   */
  String getParentLexemeMediaId();
  /**
   * <code>string parentLexemeMediaId = 7;</code>
   * @return The bytes for parentLexemeMediaId.
   */
  ByteString
      getParentLexemeMediaIdBytes();

  /**
   * Redeclared from MessageLiteOrBuilder.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * WordCard answers the memoized-initialized query with 1 in every case, and it declares no
   * required fields, so a built or parsed card should always report true here.
   */
  @Override
  boolean isInitialized();
}
