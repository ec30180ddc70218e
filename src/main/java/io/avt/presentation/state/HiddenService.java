package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared by ActivityLogSnapshot and its Builder; the Builder's list getters return read-only views.
 */
public interface HiddenService extends MessageLiteOrBuilder {
    /**
     * Index must be below getActivityLogsCount().
     */
    PlayerPanelState getActivityLogs(int i);

    int getActivityLogsCount();

    List<PlayerPanelState> getActivityLogsList();

    AppInfo getAppVersionActivityLogs(int i);

    int getAppVersionActivityLogsCount();

    List<AppInfo> getAppVersionActivityLogsList();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
