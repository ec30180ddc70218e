/*
 * Read-only getters that both LexemeState and its Builder implement, so code can read lexemesAdded
 * and lastLaunchDateDays from a built message or from one still being built.
 */
package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LexemeStateOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>int32 lexemesAdded = 1;</code>
     */
    int getLexemesAdded();

    /**
     * <code>int64 lastLaunchDateDays = 2;</code>
     */
    long getLastLaunchDateDays();

    @Override
    boolean isInitialized();
}
