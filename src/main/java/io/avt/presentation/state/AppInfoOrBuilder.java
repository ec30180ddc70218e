/*
 * Read-only accessors shared by the AppInfo message and its Builder, so callers can read
 * appVersion and numberOfLaunches from either without building first.
 */
package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppInfoOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>int32 appVersion = 1;</code>
     */
    int getAppVersion();

    /**
     * <code>int32 numberOfLaunches = 2;</code>
     */
    int getNumberOfLaunches();

    /**
     * AppInfo answers this from a memoized value fixed at 1, so it always reports true.
     */
    @Override
    boolean isInitialized();
}
