/*
 * Read-only getters that both SendHistory and its Builder implement, so code can read
 * lastTimeSentDays and timesSent from a built message or from one still being built.
 */
package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SendHistoryOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>int64 lastTimeSentDays = 1;</code>
     */
    long getLastTimeSentDays();

    /**
     * <code>int32 timesSent = 2;</code>
     */
    int getTimesSent();

    @Override
    boolean isInitialized();
}
