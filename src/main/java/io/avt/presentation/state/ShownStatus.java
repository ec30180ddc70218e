package io.avt.presentation.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ShownStatus extends
        GeneratedMessageLite<ShownStatus, ShownStatus.Builder> implements
        ShownStatusOrBuilder {
    /**
     * <code>int32 timesShown = 2;</code>
     */
    public static final int TIMESSHOWN_FIELD_NUMBER = 2;
    /**
     * <code>int64 lastTimeShowedDays = 1;</code>
     */
    public static final int LASTTIMESHOWEDDAYS_FIELD_NUMBER = 1;
    /**
     * <code>bool isFinished = 3;</code>
     */
    public static final int ISFINISHED_FIELD_NUMBER = 3;
    private static final ShownStatus DEFAULT_INSTANCE;
    private static volatile Parser<ShownStatus> PARSER;

    static {
        ShownStatus defaultInstance = new ShownStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ShownStatus.class, defaultInstance);
    }

    private int timesShown_;
    private long lastTimeShowedDays_;
    private boolean isFinished_;

    private ShownStatus() {
    }

    public static ShownStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ShownStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>int32 timesShown = 2;</code>
     *
     * @return The timesShown.
     */
    @Override
    public int getTimesShown() { return this.timesShown_; }

    /**
     * <code>int64 lastTimeShowedDays = 1;</code>
     *
     * @return The lastTimeShowedDays.
     */
    @Override
    public long getLastTimeShowedDays() { return this.lastTimeShowedDays_; }

    /**
     * <code>bool isFinished = 3;</code>
     *
     * @return The isFinished.
     */
    @Override
    public boolean getIsFinished() {
        return isFinished_;
    }

    private void setTimesShown(int value) {
        this.timesShown_ = value;
    }

    private void clearTimesShown() {
        this.timesShown_ = 0;
    }

    private void setLastTimeShowedDays(long value) {
        this.lastTimeShowedDays_ = value;
    }

    /**
     * <code>int64 lastTimeShowedDays = 1;</code>
     */
    private void clearLastTimeShowedDays() {
        this.lastTimeShowedDays_ = 0L;
    }

    /**
     * <code>bool isFinished = 3;</code>
     *
     * @param value The isFinished to set.
     */
    private void setIsFinished(boolean value) {

        this.isFinished_ = value;
    }

    /**
     * <code>bool isFinished = 3;</code>
     */
    private void clearIsFinished() {

        this.isFinished_ = false;
    }

    public static ShownStatus.Builder newBuilder() {
        return (ShownStatus.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ShownStatus.Builder newBuilder(ShownStatus prototype) {
        return (ShownStatus.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ShownStatus parseFrom(
            com.google.protobuf.CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownStatus parseFrom(
            com.google.protobuf.CodedInputStream data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownStatus parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownStatus parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShownStatus parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ShownStatus parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShownStatus parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShownStatus parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShownStatus parseFrom(
            com.google.protobuf.ByteString input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShownStatus parseFrom(
            com.google.protobuf.ByteString input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShownStatus parseFrom(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShownStatus parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "lastTimeShowedDays_",
                        "timesShown_",
                        "isFinished_",
                };
                // Encoded field schema read by the lite runtime
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0004" +
                                "\u0003\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ShownStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (ShownStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ShownStatus();
            }
            case NEW_BUILDER: {
                return new ShownStatus.Builder();
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ShownStatus, ShownStatus.Builder> implements
            ShownStatusOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTimesShown(int value) {
            copyOnWrite();
            instance.setTimesShown(value);
            return this;
        }

        public Builder clearTimesShown() {
            copyOnWrite();
            instance.clearTimesShown();
            return this;
        }

        public Builder setLastTimeShowedDays(long value) {
            copyOnWrite();
            instance.setLastTimeShowedDays(value);
            return this;
        }

        public Builder clearLastTimeShowedDays() {
            copyOnWrite();
            instance.clearLastTimeShowedDays();
            return this;
        }

        /**
         * <code>int32 timesShown = 2;</code>
         *
         * @return The timesShown.
         */
        @Override
        public int getTimesShown() { return instance.getTimesShown(); }

        /**
         * <code>int64 lastTimeShowedDays = 1;</code>
         *
         * @return The lastTimeShowedDays.
         */
        @Override
        public long getLastTimeShowedDays() { return instance.getLastTimeShowedDays(); }

        /**
         * <code>bool isFinished = 3;</code>
         *
         * @return The isFinished.
         */
        @Override
        public boolean getIsFinished() {
            return instance.getIsFinished();
        }

        /**
         * <code>bool isFinished = 3;</code>
         *
         * @param value The isFinished to set.
         * @return This builder for chaining.
         */
        public Builder setIsFinished(boolean value) {
            copyOnWrite();
            instance.setIsFinished(value);
            return this;
        }

        /**
         * <code>bool isFinished = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsFinished() {
            copyOnWrite();
            instance.clearIsFinished();
            return this;
        }
    }
}
