package io.avt.presentation.state;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by SkillProgress and its Builder, so code reading these fields can accept either.
 */
public interface SkillProgressOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>int64 lastCalculationDateDays = 2;</code>
     *
     * @return The lastCalculationDateDays.
     */
    long getLastCalculationDateDays();

    /**
     * <code>int32 availableLexemeNumber = 3;</code>
     *
     * @return The availableLexemeNumber.
     */
    int getAvailableLexemeNumber();

    /**
     * <code>int32 skillLevel = 4;</code>
     *
     * @return The skillLevel.
     */
    int getSkillLevel();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * SkillProgress always memoizes this as true.
     */
    @Override
    boolean isInitialized();
}
