package io.avt.presentation.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SkillProgress extends
        GeneratedMessageLite<SkillProgress, SkillProgress.Builder> implements
        SkillProgressOrBuilder {
    /**
     * <code>int64 lastCalculationDateDays = 2;</code>
     */
    public static final int LASTCALCULATIONDATEDAYS_FIELD_NUMBER = 2;
    /**
     * <code>int32 availableLexemeNumber = 3;</code>
     */
    public static final int AVAILABLELEXEMENUMBER_FIELD_NUMBER = 3;
    /**
     * <code>int32 skillLevel = 4;</code>
     */
    public static final int SKILLLEVEL_FIELD_NUMBER = 4;
    private static final SkillProgress DEFAULT_INSTANCE;
    private static volatile Parser<SkillProgress> PARSER;

    static {
        SkillProgress defaultInstance = new SkillProgress();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SkillProgress.class, defaultInstance);
    }

    private long lastCalculationDateDays_;
    private int availableLexemeNumber_;
    private int skillLevel_;

    private SkillProgress() {
    }

    public static SkillProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SkillProgress> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>int64 lastCalculationDateDays = 2;</code>
     *
     * @return The lastCalculationDateDays.
     */
    @Override
    public long getLastCalculationDateDays() {
        return lastCalculationDateDays_;
    }

    private void setLastCalculationDateDays(long value) {
        this.lastCalculationDateDays_ = value;
    }

    /**
     * <code>int64 lastCalculationDateDays = 2;</code>
     */
    private void clearLastCalculationDateDays() {

        this.lastCalculationDateDays_ = 0L;
    }

    /**
     * <code>int32 availableLexemeNumber = 3;</code>
     *
     * @return The availableLexemeNumber.
     */
    @Override
    public int getAvailableLexemeNumber() {
        return availableLexemeNumber_;
    }

    /**
     * <code>int32 availableLexemeNumber = 3;</code>
     *
     * @param value The availableLexemeNumber to set.
     */
    private void setAvailableLexemeNumber(int value) {

        this.availableLexemeNumber_ = value;
    }

    /**
     * <code>int32 availableLexemeNumber = 3;</code>
     */
    private void clearAvailableLexemeNumber() {

        this.availableLexemeNumber_ = 0;
    }

    /**
     * <code>int32 skillLevel = 4;</code>
     *
     * @return The skillLevel.
     */
    @Override
    public int getSkillLevel() {
        return skillLevel_;
    }

    /**
     * <code>int32 skillLevel = 4;</code>
     *
     * @param value The skillLevel to set.
     */
    private void setSkillLevel(int value) {

        this.skillLevel_ = value;
    }

    /**
     * <code>int32 skillLevel = 4;</code>
     */
    private void clearSkillLevel() {

        this.skillLevel_ = 0;
    }

    public static SkillProgress.Builder newBuilder() {
        return (SkillProgress.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SkillProgress.Builder newBuilder(SkillProgress prototype) {
        return (
                SkillProgress.Builder
        ) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SkillProgress parseFrom(
            com.google.protobuf.CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkillProgress parseFrom(
            com.google.protobuf.CodedInputStream data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SkillProgress parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkillProgress parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SkillProgress parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SkillProgress parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SkillProgress parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SkillProgress parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SkillProgress parseFrom(
            com.google.protobuf.ByteString input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SkillProgress parseFrom(
            com.google.protobuf.ByteString input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SkillProgress parseFrom(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SkillProgress parseFrom(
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
                        "lastCalculationDateDays_",
                        "availableLexemeNumber_",
                        "skillLevel_",
                };
                // Encoded field schema read by the lite runtime
                String info =
                        "\u0000\u0003\u0000\u0000\u0002\u0004\u0003\u0000\u0000\u0000\u0002\u0002\u0003" +
                                "\u0004\u0004\u0004";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SkillProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (SkillProgress.class) {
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
                return new SkillProgress();
            }
            case NEW_BUILDER: {
                return new SkillProgress.Builder();
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<SkillProgress, SkillProgress.Builder> implements
            SkillProgressOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int64 lastCalculationDateDays = 2;</code>
         *
         * @return The lastCalculationDateDays.
         */
        @Override
        public long getLastCalculationDateDays() {
            return instance.getLastCalculationDateDays();
        }

        /**
         * <code>int64 lastCalculationDateDays = 2;</code>
         *
         * @param value The lastCalculationDateDays to set.
         * @return This builder for chaining.
         */
        public SkillProgress.Builder setLastCalculationDateDays(long value) {
            copyOnWrite();
            instance.setLastCalculationDateDays(value);
            return this;
        }

        /**
         * <code>int64 lastCalculationDateDays = 2;</code>
         *
         * @return This builder for chaining.
         */
        public SkillProgress.Builder clearLastCalculationDateDays() {
            copyOnWrite();
            instance.clearLastCalculationDateDays();
            return this;
        }

        /**
         * <code>int32 availableLexemeNumber = 3;</code>
         *
         * @return The availableLexemeNumber.
         */
        @Override
        public int getAvailableLexemeNumber() {
            return instance.getAvailableLexemeNumber();
        }

        /**
         * <code>int32 availableLexemeNumber = 3;</code>
         *
         * @param value The availableLexemeNumber to set.
         * @return This builder for chaining.
         */
        public SkillProgress.Builder setAvailableLexemeNumber(int value) {
            copyOnWrite();
            instance.setAvailableLexemeNumber(value);
            return this;
        }

        /**
         * <code>int32 availableLexemeNumber = 3;</code>
         *
         * @return This builder for chaining.
         */
        public SkillProgress.Builder clearAvailableLexemeNumber() {
            copyOnWrite();
            instance.clearAvailableLexemeNumber();
            return this;
        }

        /**
         * <code>int32 skillLevel = 4;</code>
         *
         * @return The skillLevel.
         */
        @Override
        public int getSkillLevel() {
            return instance.getSkillLevel();
        }

        /**
         * <code>int32 skillLevel = 4;</code>
         *
         * @param value The skillLevel to set.
         * @return This builder for chaining.
         */
        public SkillProgress.Builder setSkillLevel(int value) {
            copyOnWrite();
            instance.setSkillLevel(value);
            return this;
        }

        /**
         * <code>int32 skillLevel = 4;</code>
         *
         * @return This builder for chaining.
         */
        public SkillProgress.Builder clearSkillLevel() {
            copyOnWrite();
            instance.clearSkillLevel();
            return this;
        }
    }
}
