package io.avt.presentation.state;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ActivityLogSnapshot extends GeneratedMessageLite<ActivityLogSnapshot, ActivityLogSnapshot.Builder> implements HiddenService {
    public static final int ACTIVITYLOGS_FIELD_NUMBER = 1;
    public static final int APPVERSIONACTIVITYLOGS_FIELD_NUMBER = 2;
    private static final ActivityLogSnapshot DEFAULT_INSTANCE;
    private static volatile Parser<ActivityLogSnapshot> PARSER;
    private Internal.ProtobufList<PlayerPanelState> activityLogs_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<AppInfo> appVersionActivityLogs_ = GeneratedMessageLite.emptyProtobufList();

    private ActivityLogSnapshot() {
    }

    private void addActivityLogs(PlayerPanelState playerPanelState) {
        playerPanelState.getClass();
        ensureActivityLogsIsMutable();
        this.activityLogs_.add(playerPanelState);
    }

    private void addAppVersionActivityLogs(AppInfo appInfo) {
        appInfo.getClass();
        ensureAppVersionActivityLogsIsMutable();
        this.appVersionActivityLogs_.add(appInfo);
    }

    private void addAllActivityLogs(Iterable<? extends PlayerPanelState> iterable) {
        ensureActivityLogsIsMutable();
        AbstractMessageLite.addAll(iterable, this.activityLogs_);
    }

    private void addAllAppVersionActivityLogs(Iterable<? extends AppInfo> iterable) {
        ensureAppVersionActivityLogsIsMutable();
        AbstractMessageLite.addAll(iterable, this.appVersionActivityLogs_);
    }

    private void clearActivityLogs() {
        this.activityLogs_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearAppVersionActivityLogs() {
        this.appVersionActivityLogs_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureActivityLogsIsMutable() {
        Internal.ProtobufList<PlayerPanelState> r0 = this.activityLogs_;
        if (!r0.isModifiable()) {
            this.activityLogs_ = GeneratedMessageLite.mutableCopy(r0);
        }
    }

    private void ensureAppVersionActivityLogsIsMutable() {
        Internal.ProtobufList<AppInfo> r0 = this.appVersionActivityLogs_;
        if (!r0.isModifiable()) {
            this.appVersionActivityLogs_ = GeneratedMessageLite.mutableCopy(r0);
        }
    }

    public static ActivityLogSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ActivityLogSnapshot parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ActivityLogSnapshot parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ActivityLogSnapshot> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeActivityLogs(int i) {
        ensureActivityLogsIsMutable();
        this.activityLogs_.remove(i);
    }

    private void removeAppVersionActivityLogs(int i) {
        ensureAppVersionActivityLogsIsMutable();
        this.appVersionActivityLogs_.remove(i);
    }

    private void setActivityLogs(int i, PlayerPanelState playerPanelState) {
        playerPanelState.getClass();
        ensureActivityLogsIsMutable();
        this.activityLogs_.set(i, playerPanelState);
    }

    private void setAppVersionActivityLogs(int i, AppInfo appInfo) {
        appInfo.getClass();
        ensureAppVersionActivityLogsIsMutable();
        this.appVersionActivityLogs_.set(i, appInfo);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ActivityLogSnapshot();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", new Object[]{"activityLogs_", PlayerPanelState.class, "appVersionActivityLogs_", AppInfo.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ActivityLogSnapshot> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivityLogSnapshot.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // io.avt.presentation.state.HiddenService
    public PlayerPanelState getActivityLogs(int i) {
        return this.activityLogs_.get(i);
    }

    @Override // io.avt.presentation.state.HiddenService
    public int getActivityLogsCount() {
        return this.activityLogs_.size();
    }

    @Override // io.avt.presentation.state.HiddenService
    public List<PlayerPanelState> getActivityLogsList() {
        return this.activityLogs_;
    }

    public PlayerPanelStateOrBuilder getActivityLogsOrBuilder(int i) {
        return this.activityLogs_.get(i);
    }

    public List<? extends PlayerPanelStateOrBuilder> getActivityLogsOrBuilderList() {
        return this.activityLogs_;
    }

    @Override // io.avt.presentation.state.HiddenService
    public AppInfo getAppVersionActivityLogs(int i) {
        return this.appVersionActivityLogs_.get(i);
    }

    @Override // io.avt.presentation.state.HiddenService
    public int getAppVersionActivityLogsCount() {
        return this.appVersionActivityLogs_.size();
    }

    @Override // io.avt.presentation.state.HiddenService
    public List<AppInfo> getAppVersionActivityLogsList() {
        return this.appVersionActivityLogs_;
    }

    public AppInfoOrBuilder getAppVersionActivityLogsOrBuilder(int i) {
        return this.appVersionActivityLogs_.get(i);
    }

    public List<? extends AppInfoOrBuilder> getAppVersionActivityLogsOrBuilderList() {
        return this.appVersionActivityLogs_;
    }

    public static Builder newBuilder(ActivityLogSnapshot activityLogSnapshot) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(activityLogSnapshot);
    }

    public static ActivityLogSnapshot parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ActivityLogSnapshot parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ActivityLogSnapshot parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addActivityLogs(int i, PlayerPanelState playerPanelState) {
        playerPanelState.getClass();
        ensureActivityLogsIsMutable();
        this.activityLogs_.add(i, playerPanelState);
    }

    private void addAppVersionActivityLogs(int i, AppInfo appInfo) {
        appInfo.getClass();
        ensureAppVersionActivityLogsIsMutable();
        this.appVersionActivityLogs_.add(i, appInfo);
    }

    public static ActivityLogSnapshot parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ActivityLogSnapshot parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ActivityLogSnapshot parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ActivityLogSnapshot parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ActivityLogSnapshot parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ActivityLogSnapshot parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ActivityLogSnapshot parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    static {
        ActivityLogSnapshot activityLogSnapshot = new ActivityLogSnapshot();
        DEFAULT_INSTANCE = activityLogSnapshot;
        GeneratedMessageLite.registerDefaultInstance(ActivityLogSnapshot.class, activityLogSnapshot);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ActivityLogSnapshot, Builder> implements HiddenService {
        public Builder addActivityLogs(PlayerPanelState playerPanelState) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addActivityLogs(playerPanelState);
            return this;
        }

        public Builder addAppVersionActivityLogs(AppInfo appInfo) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addAppVersionActivityLogs(appInfo);
            return this;
        }

        public Builder addAllActivityLogs(Iterable<? extends PlayerPanelState> iterable) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addAllActivityLogs(iterable);
            return this;
        }

        public Builder addAllAppVersionActivityLogs(Iterable<? extends AppInfo> iterable) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addAllAppVersionActivityLogs(iterable);
            return this;
        }

        public Builder clearActivityLogs() {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).clearActivityLogs();
            return this;
        }

        public Builder clearAppVersionActivityLogs() {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).clearAppVersionActivityLogs();
            return this;
        }

        @Override // io.avt.presentation.state.HiddenService
        public PlayerPanelState getActivityLogs(int i) {
            return ((ActivityLogSnapshot) this.instance).getActivityLogs(i);
        }

        @Override // io.avt.presentation.state.HiddenService
        public int getActivityLogsCount() {
            return ((ActivityLogSnapshot) this.instance).getActivityLogsCount();
        }

        @Override // io.avt.presentation.state.HiddenService
        public List<PlayerPanelState> getActivityLogsList() {
            return Collections.unmodifiableList(((ActivityLogSnapshot) this.instance).getActivityLogsList());
        }

        @Override // io.avt.presentation.state.HiddenService
        public AppInfo getAppVersionActivityLogs(int i) {
            return ((ActivityLogSnapshot) this.instance).getAppVersionActivityLogs(i);
        }

        @Override // io.avt.presentation.state.HiddenService
        public int getAppVersionActivityLogsCount() {
            return ((ActivityLogSnapshot) this.instance).getAppVersionActivityLogsCount();
        }

        @Override // io.avt.presentation.state.HiddenService
        public List<AppInfo> getAppVersionActivityLogsList() {
            return Collections.unmodifiableList(((ActivityLogSnapshot) this.instance).getAppVersionActivityLogsList());
        }

        public Builder removeActivityLogs(int i) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).removeActivityLogs(i);
            return this;
        }

        public Builder removeAppVersionActivityLogs(int i) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).removeAppVersionActivityLogs(i);
            return this;
        }

        public Builder setActivityLogs(int i, PlayerPanelState playerPanelState) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).setActivityLogs(i, playerPanelState);
            return this;
        }

        public Builder setAppVersionActivityLogs(int i, AppInfo appInfo) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).setAppVersionActivityLogs(i, appInfo);
            return this;
        }

        private Builder() {
            super(ActivityLogSnapshot.DEFAULT_INSTANCE);
        }

        public Builder addActivityLogs(int i, PlayerPanelState playerPanelState) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addActivityLogs(i, playerPanelState);
            return this;
        }

        public Builder addAppVersionActivityLogs(int i, AppInfo appInfo) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addAppVersionActivityLogs(i, appInfo);
            return this;
        }

        public Builder setActivityLogs(int i, PlayerPanelState.Builder builder) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).setActivityLogs(i, builder.build());
            return this;
        }

        public Builder setAppVersionActivityLogs(int i, AppInfo.Builder builder) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).setAppVersionActivityLogs(i, builder.build());
            return this;
        }

        public Builder addActivityLogs(PlayerPanelState.Builder builder) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addActivityLogs(builder.build());
            return this;
        }

        public Builder addAppVersionActivityLogs(AppInfo.Builder builder) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addAppVersionActivityLogs(builder.build());
            return this;
        }

        public Builder addActivityLogs(int i, PlayerPanelState.Builder builder) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addActivityLogs(i, builder.build());
            return this;
        }

        public Builder addAppVersionActivityLogs(int i, AppInfo.Builder builder) {
            copyOnWrite();
            ((ActivityLogSnapshot) this.instance).addAppVersionActivityLogs(i, builder.build());
            return this;
        }
    }
}
