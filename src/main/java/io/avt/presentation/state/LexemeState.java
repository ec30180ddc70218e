package io.avt.presentation.state;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LexemeState extends
        GeneratedMessageLite<LexemeState, LexemeState.Builder> implements
        LexemeStateOrBuilder {
    private LexemeState() {
    }

    public static final int LEXEMESADDED_FIELD_NUMBER = 1;
    private int lexemesAdded_;

    /**
     * <code>int32 lexemesAdded = 1;</code>
     */
    @Override
    public int getLexemesAdded() {
        return lexemesAdded_;
    }

    /**
     * <code>int32 lexemesAdded = 1;</code>
     */
    private void setLexemesAdded(int value) {

        lexemesAdded_ = value;
    }

    /**
     * <code>int32 lexemesAdded = 1;</code>
     */
    private void clearLexemesAdded() {

        lexemesAdded_ = 0;
    }

    public static final int LASTLAUNCHDATEDAYS_FIELD_NUMBER = 2;
    private long lastLaunchDateDays_;

    /**
     * <code>int64 lastLaunchDateDays = 2;</code>
     */
    @Override
    public long getLastLaunchDateDays() {
        return lastLaunchDateDays_;
    }

    /**
     * <code>int64 lastLaunchDateDays = 2;</code>
     */
    private void setLastLaunchDateDays(long value) {

        lastLaunchDateDays_ = value;
    }

    /**
     * <code>int64 lastLaunchDateDays = 2;</code>
     */
    private void clearLastLaunchDateDays() {

        lastLaunchDateDays_ = 0L;
    }

    public static LexemeState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LexemeState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LexemeState parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LexemeState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LexemeState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LexemeState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LexemeState parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LexemeState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LexemeState parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LexemeState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LexemeState parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LexemeState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LexemeState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<LexemeState, Builder> implements
            LexemeStateOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int32 lexemesAdded = 1;</code>
         */
        @Override
        public int getLexemesAdded() {
            return instance.getLexemesAdded();
        }

        /**
         * <code>int32 lexemesAdded = 1;</code>
         */
        public Builder setLexemesAdded(int value) {
            copyOnWrite();
            instance.setLexemesAdded(value);
            return this;
        }

        /**
         * <code>int32 lexemesAdded = 1;</code>
         */
        public Builder clearLexemesAdded() {
            copyOnWrite();
            instance.clearLexemesAdded();
            return this;
        }

        /**
         * <code>int64 lastLaunchDateDays = 2;</code>
         */
        @Override
        public long getLastLaunchDateDays() {
            return instance.getLastLaunchDateDays();
        }

        /**
         * <code>int64 lastLaunchDateDays = 2;</code>
         */
        public Builder setLastLaunchDateDays(long value) {
            copyOnWrite();
            instance.setLastLaunchDateDays(value);
            return this;
        }

        /**
         * <code>int64 lastLaunchDateDays = 2;</code>
         */
        public Builder clearLastLaunchDateDays() {
            copyOnWrite();
            instance.clearLastLaunchDateDays();
            return this;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LexemeState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "lexemesAdded_",
                        "lastLaunchDateDays_",
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                                "\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LexemeState> parser = PARSER;
                if (parser == null) {
                    synchronized (LexemeState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LexemeState>(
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

    private static final LexemeState DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LexemeState();
        GeneratedMessageLite.registerDefaultInstance(LexemeState.class, DEFAULT_INSTANCE);
    }

    public static LexemeState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LexemeState> PARSER;

    public static Parser<LexemeState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
