package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by NotificationSettings and its Builder. Setters store any int without range check, and
 * unset fields read as 0 or false.
 */
public interface NotificationSettingsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>int32 notificationHours = 1;</code>
     *
     * @return The notificationHours.
     */
    int getNotificationHours();

    /**
     * <code>int32 notificationMinutes = 2;</code>
     *
     * @return The notificationMinutes.
     */
    int getNotificationMinutes();

    /**
     * <code>bool notificationEnabled = 3;</code>
     *
     * @return The notificationEnabled.
     */
    boolean getNotificationEnabled();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
