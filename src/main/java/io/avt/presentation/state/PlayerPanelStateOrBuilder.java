/*
 * Read accessors for a protobuf-lite message that holds player panel state. In the protobuf
 * OrBuilder pattern, both the message and its builder implement this interface. Field 1 is an
 * int64 day value, field 2 an int32 launch count, and fields 3 to 5 are booleans.
 */
package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PlayerPanelStateOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>int64 dateDays = 1;</code>
     */
    long getDateDays();

    /**
     * <code>int32 numberOfLaunches = 2;</code>
     */
    int getNumberOfLaunches();

    /**
     * <code>bool isPlayerPanelInitialDailyShown = 3;</code>
     */
    boolean getIsPlayerPanelInitialDailyShown();

    /**
     * <code>bool isPlayerPanelPlaylistIsFinishedShown = 4;</code>
     */
    boolean getIsPlayerPanelPlaylistIsFinishedShown();

    /**
     * <code>bool isPlayerPlayPressed = 5;</code>
     */
    boolean getIsPlayerPlayPressed();

    @Override
    boolean isInitialized();
}
