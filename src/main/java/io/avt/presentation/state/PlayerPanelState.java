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

public final class PlayerPanelState extends
        GeneratedMessageLite<PlayerPanelState, PlayerPanelState.Builder> implements
        PlayerPanelStateOrBuilder {
    private PlayerPanelState() {
    }

    public static final int DATEDAYS_FIELD_NUMBER = 1;
    private long dateDays_;

    /**
     * <code>int64 dateDays = 1;</code>
     */
    @Override
    public long getDateDays() {
        return dateDays_;
    }

    /**
     * <code>int64 dateDays = 1;</code>
     */
    private void setDateDays(long value) {

        dateDays_ = value;
    }

    /**
     * <code>int64 dateDays = 1;</code>
     */
    private void clearDateDays() {

        dateDays_ = 0L;
    }

    public static final int NUMBEROFLAUNCHES_FIELD_NUMBER = 2;
    private int numberOfLaunches_;

    /**
     * <code>int32 numberOfLaunches = 2;</code>
     */
    @Override
    public int getNumberOfLaunches() {
        return numberOfLaunches_;
    }

    /**
     * <code>int32 numberOfLaunches = 2;</code>
     */
    private void setNumberOfLaunches(int value) {

        numberOfLaunches_ = value;
    }

    /**
     * <code>int32 numberOfLaunches = 2;</code>
     */
    private void clearNumberOfLaunches() {

        numberOfLaunches_ = 0;
    }

    public static final int ISPLAYERPANELINITIALDAILYSHOWN_FIELD_NUMBER = 3;
    private boolean isPlayerPanelInitialDailyShown_;

    /**
     * <code>bool isPlayerPanelInitialDailyShown = 3;</code>
     */
    @Override
    public boolean getIsPlayerPanelInitialDailyShown() {
        return isPlayerPanelInitialDailyShown_;
    }

    /**
     * <code>bool isPlayerPanelInitialDailyShown = 3;</code>
     */
    private void setIsPlayerPanelInitialDailyShown(boolean value) {

        isPlayerPanelInitialDailyShown_ = value;
    }

    /**
     * <code>bool isPlayerPanelInitialDailyShown = 3;</code>
     */
    private void clearIsPlayerPanelInitialDailyShown() {

        isPlayerPanelInitialDailyShown_ = false;
    }

    public static final int ISPLAYERPANELPLAYLISTISFINISHEDSHOWN_FIELD_NUMBER = 4;
    private boolean isPlayerPanelPlaylistIsFinishedShown_;

    /**
     * <code>bool isPlayerPanelPlaylistIsFinishedShown = 4;</code>
     */
    @Override
    public boolean getIsPlayerPanelPlaylistIsFinishedShown() {
        return isPlayerPanelPlaylistIsFinishedShown_;
    }

    /**
     * <code>bool isPlayerPanelPlaylistIsFinishedShown = 4;</code>
     */
    private void setIsPlayerPanelPlaylistIsFinishedShown(boolean value) {

        isPlayerPanelPlaylistIsFinishedShown_ = value;
    }

    /**
     * <code>bool isPlayerPanelPlaylistIsFinishedShown = 4;</code>
     */
    private void clearIsPlayerPanelPlaylistIsFinishedShown() {

        isPlayerPanelPlaylistIsFinishedShown_ = false;
    }

    public static final int ISPLAYERPLAYPRESSED_FIELD_NUMBER = 5;
    private boolean isPlayerPlayPressed_;

    /**
     * <code>bool isPlayerPlayPressed = 5;</code>
     */
    @Override
    public boolean getIsPlayerPlayPressed() {
        return isPlayerPlayPressed_;
    }

    /**
     * <code>bool isPlayerPlayPressed = 5;</code>
     */
    private void setIsPlayerPlayPressed(boolean value) {

        isPlayerPlayPressed_ = value;
    }

    /**
     * <code>bool isPlayerPlayPressed = 5;</code>
     */
    private void clearIsPlayerPlayPressed() {

        isPlayerPlayPressed_ = false;
    }

    public static PlayerPanelState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerPanelState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerPanelState parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerPanelState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerPanelState parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerPanelState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerPanelState parseFrom(
            InputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerPanelState parseFrom(
            InputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerPanelState parseDelimitedFrom(
            InputStream data)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerPanelState parseDelimitedFrom(
            InputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerPanelState parseFrom(
            CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerPanelState parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlayerPanelState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<PlayerPanelState, Builder> implements
            PlayerPanelStateOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>int64 dateDays = 1;</code>
         */
        @Override
        public long getDateDays() {
            return instance.getDateDays();
        }

        /**
         * <code>int64 dateDays = 1;</code>
         */
        public Builder setDateDays(long value) {
            copyOnWrite();
            instance.setDateDays(value);
            return this;
        }

        /**
         * <code>int64 dateDays = 1;</code>
         */
        public Builder clearDateDays() {
            copyOnWrite();
            instance.clearDateDays();
            return this;
        }

        /**
         * <code>int32 numberOfLaunches = 2;</code>
         */
        @Override
        public int getNumberOfLaunches() {
            return instance.getNumberOfLaunches();
        }

        /**
         * <code>int32 numberOfLaunches = 2;</code>
         */
        public Builder setNumberOfLaunches(int value) {
            copyOnWrite();
            instance.setNumberOfLaunches(value);
            return this;
        }

        /**
         * <code>int32 numberOfLaunches = 2;</code>
         */
        public Builder clearNumberOfLaunches() {
            copyOnWrite();
            instance.clearNumberOfLaunches();
            return this;
        }

        /**
         * <code>bool isPlayerPanelInitialDailyShown = 3;</code>
         */
        @Override
        public boolean getIsPlayerPanelInitialDailyShown() {
            return instance.getIsPlayerPanelInitialDailyShown();
        }

        /**
         * <code>bool isPlayerPanelInitialDailyShown = 3;</code>
         */
        public Builder setIsPlayerPanelInitialDailyShown(boolean value) {
            copyOnWrite();
            instance.setIsPlayerPanelInitialDailyShown(value);
            return this;
        }

        /**
         * <code>bool isPlayerPanelInitialDailyShown = 3;</code>
         */
        public Builder clearIsPlayerPanelInitialDailyShown() {
            copyOnWrite();
            instance.clearIsPlayerPanelInitialDailyShown();
            return this;
        }

        /**
         * <code>bool isPlayerPanelPlaylistIsFinishedShown = 4;</code>
         */
        @Override
        public boolean getIsPlayerPanelPlaylistIsFinishedShown() {
            return instance.getIsPlayerPanelPlaylistIsFinishedShown();
        }

        /**
         * <code>bool isPlayerPanelPlaylistIsFinishedShown = 4;</code>
         */
        public Builder setIsPlayerPanelPlaylistIsFinishedShown(boolean value) {
            copyOnWrite();
            instance.setIsPlayerPanelPlaylistIsFinishedShown(value);
            return this;
        }

        /**
         * <code>bool isPlayerPanelPlaylistIsFinishedShown = 4;</code>
         */
        public Builder clearIsPlayerPanelPlaylistIsFinishedShown() {
            copyOnWrite();
            instance.clearIsPlayerPanelPlaylistIsFinishedShown();
            return this;
        }

        /**
         * <code>bool isPlayerPlayPressed = 5;</code>
         */
        @Override
        public boolean getIsPlayerPlayPressed() {
            return instance.getIsPlayerPlayPressed();
        }

        /**
         * <code>bool isPlayerPlayPressed = 5;</code>
         */
        public Builder setIsPlayerPlayPressed(boolean value) {
            copyOnWrite();
            instance.setIsPlayerPlayPressed(value);
            return this;
        }

        /**
         * <code>bool isPlayerPlayPressed = 5;</code>
         */
        public Builder clearIsPlayerPlayPressed() {
            copyOnWrite();
            instance.clearIsPlayerPlayPressed();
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
                return new PlayerPanelState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "dateDays_",
                        "numberOfLaunches_",
                        "isPlayerPanelInitialDailyShown_",
                        "isPlayerPanelPlaylistIsFinishedShown_",
                        "isPlayerPlayPressed_",
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0004\u0003\u0007\u0004\u0007\u0005\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PlayerPanelState> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerPanelState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PlayerPanelState>(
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

    private static final PlayerPanelState DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PlayerPanelState();
        GeneratedMessageLite.registerDefaultInstance(PlayerPanelState.class, DEFAULT_INSTANCE);
    }

    public static PlayerPanelState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PlayerPanelState> PARSER;

    public static Parser<PlayerPanelState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
