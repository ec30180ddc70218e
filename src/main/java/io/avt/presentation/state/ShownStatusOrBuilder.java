package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both ShownStatus and its Builder, so readers can take either; unset fields read
 * as 0 or false.
 */
public interface ShownStatusOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>int32 timesShown = 2;</code>
     *
     * @return The timesShown.
     */
    int getTimesShown();

    /**
     * <code>int64 lastTimeShowedDays = 1;</code>
     *
     * @return The lastTimeShowedDays.
     */
    long getLastTimeShowedDays();

    /**
     * <code>bool isFinished = 3;</code>
     *
     * @return The isFinished.
     */
    boolean getIsFinished();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
