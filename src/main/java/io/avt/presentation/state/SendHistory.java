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

public final class SendHistory extends
        GeneratedMessageLite<SendHistory, SendHistory.Builder> implements
        SendHistoryOrBuilder {
    private SendHistory() {
    }

    public static final int LASTTIMESENTDAYS_FIELD_NUMBER = 1;
    private long lastTimeSentDays_;

    /**
     * <code>int64 lastTimeSentDays = 1;</code>
     */
    @Override
    public long getLastTimeSentDays() {
        return lastTimeSentDays_;
    }

    /**
     * <code>int64 lastTimeSentDays = 1;</code>
     */
    private void setLastTimeSentDays(long value) {

        lastTimeSentDays_ = value;
    }

    /**
     * <code>int64 lastTimeSentDays = 1;</code>
     */
    private void clearLastTimeSentDays() {

        lastTimeSentDays_ = 0L;
    }

    public static final int TIMESSENT_FIELD_NUMBER = 2;
    private int timesSent_;

    /**
     * <code>int32 timesSent = 2;</code>
     */
    @Override
    public int getTimesSent() {
        return timesSent_;
    }

    /**
     * <code>int32 timesSent = 2;</code>
     */
    private void setTimesSent(int value) {

        timesSent_ = value;
    }

    /**
     * <code>int32 timesSent = 2;</code>
     */
    private void clearTimesSent() {

        timesSent_ = 0;
    }

    public static SendHistory parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SendHistory parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendHistory parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SendHistory parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendHistory parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SendHistory parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendHistory parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SendHistory parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendHistory parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SendHistory parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendHistory parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SendHistory parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SendHistory prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<SendHistory, Builder> implements
            SendHistoryOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 lastTimeSentDays = 1;</code>
         */
        @Override
        public long getLastTimeSentDays() {
            return instance.getLastTimeSentDays();
        }

        /**
         * <code>int64 lastTimeSentDays = 1;</code>
         */
        public Builder setLastTimeSentDays(long value) {
            copyOnWrite();
            instance.setLastTimeSentDays(value);
            return this;
        }

        /**
         * <code>int64 lastTimeSentDays = 1;</code>
         */
        public Builder clearLastTimeSentDays() {
            copyOnWrite();
            instance.clearLastTimeSentDays();
            return this;
        }

        /**
         * <code>int32 timesSent = 2;</code>
         */
        @Override
        public int getTimesSent() {
            return instance.getTimesSent();
        }

        /**
         * <code>int32 timesSent = 2;</code>
         */
        public Builder setTimesSent(int value) {
            copyOnWrite();
            instance.setTimesSent(value);
            return this;
        }

        /**
         * <code>int32 timesSent = 2;</code>
         */
        public Builder clearTimesSent() {
            copyOnWrite();
            instance.clearTimesSent();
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
                return new SendHistory();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "lastTimeSentDays_",
                        "timesSent_",
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002" +
                                "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SendHistory> parser = PARSER;
                if (parser == null) {
                    synchronized (SendHistory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SendHistory>(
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

    private static final SendHistory DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SendHistory();
        GeneratedMessageLite.registerDefaultInstance(SendHistory.class, DEFAULT_INSTANCE);
    }

    public static SendHistory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SendHistory> PARSER;

    public static Parser<SendHistory> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
