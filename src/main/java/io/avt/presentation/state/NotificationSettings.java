package io.avt.presentation.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NotificationSettings extends
        GeneratedMessageLite<NotificationSettings, NotificationSettings.Builder> implements
        NotificationSettingsOrBuilder {
    public static final int NOTIFICATIONHOURS_FIELD_NUMBER = 1;
    public static final int NOTIFICATIONMINUTES_FIELD_NUMBER = 2;
    public static final int NOTIFICATIONENABLED_FIELD_NUMBER = 3;
    private static final NotificationSettings DEFAULT_INSTANCE;
    private static volatile Parser<NotificationSettings> PARSER;

    static {
        NotificationSettings defaultInstance = new NotificationSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NotificationSettings.class, defaultInstance);
    }

    private int notificationHours_;
    private int notificationMinutes_;
    private boolean notificationEnabled_;

    private NotificationSettings() {
    }

    public static NotificationSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NotificationSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getNotificationHours() {
        return notificationHours_;
    }

    private void setNotificationHours(int value) {
        this.notificationHours_ = value;
    }

    @Override
    public int getNotificationMinutes() {
        return notificationMinutes_;
    }

    private void setNotificationMinutes(int value) {
        this.notificationMinutes_ = value;
    }

    @Override
    public boolean getNotificationEnabled() {
        return notificationEnabled_;
    }

    private void setNotificationEnabled(boolean value) {
        this.notificationEnabled_ = value;
    }

    private void clearNotificationHours() {
        this.notificationHours_ = 0;
    }

    private void clearNotificationMinutes() {
        this.notificationMinutes_ = 0;
    }

    private void clearNotificationEnabled() {
        this.notificationEnabled_ = false;
    }

    public static NotificationSettings.Builder newBuilder() {
        return (NotificationSettings.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationSettings.Builder newBuilder(NotificationSettings prototype) {
        return (
                NotificationSettings.Builder
        ) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NotificationSettings parseFrom(
            com.google.protobuf.CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationSettings parseFrom(
            com.google.protobuf.CodedInputStream data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationSettings parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationSettings parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NotificationSettings parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationSettings parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationSettings parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationSettings parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationSettings parseFrom(
            com.google.protobuf.ByteString input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NotificationSettings parseFrom(
            com.google.protobuf.ByteString input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NotificationSettings parseFrom(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NotificationSettings parseFrom(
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
                        "notificationHours_",
                        "notificationMinutes_",
                        "notificationEnabled_",
                };
                // Encoded field schema read by the lite runtime
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
                                "\u0003\u0007";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NotificationSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationSettings.class) {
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
                return new NotificationSettings();
            }
            case NEW_BUILDER: {
                return new NotificationSettings.Builder();
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<NotificationSettings, NotificationSettings.Builder> implements
            NotificationSettingsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getNotificationHours() { return instance.getNotificationHours(); }

        public NotificationSettings.Builder setNotificationHours(int value) {
            copyOnWrite();
            instance.setNotificationHours(value);
            return this;
        }

        public NotificationSettings.Builder clearNotificationHours() {
            copyOnWrite();
            instance.clearNotificationHours();
            return this;
        }

        @Override
        public int getNotificationMinutes() {
            return instance.getNotificationMinutes();
        }

        public NotificationSettings.Builder setNotificationMinutes(int value) {
            copyOnWrite();
            instance.setNotificationMinutes(value);
            return this;
        }

        public NotificationSettings.Builder clearNotificationMinutes() {
            copyOnWrite();
            instance.clearNotificationMinutes();
            return this;
        }

        @Override
        public boolean getNotificationEnabled() {
            return instance.getNotificationEnabled();
        }

        public NotificationSettings.Builder setNotificationEnabled(boolean value) {
            copyOnWrite();
            instance.setNotificationEnabled(value);
            return this;
        }

        public NotificationSettings.Builder clearNotificationEnabled() {
            copyOnWrite();
            instance.clearNotificationEnabled();
            return this;
        }
    }
}
