package io.avt.presentation.state;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AppStateOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string lastOpenedPlaylistId = 1;</code>
     */
    String getLastOpenedPlaylistId();

    /**
     * <code>string lastOpenedPlaylistId = 1;</code>
     */
    com.google.protobuf.ByteString getLastOpenedPlaylistIdBytes();

    /**
     * <code>string currentlyPlayingTagId = 2;</code>
     */
    String getCurrentlyPlayingTagId();

    /**
     * <code>string currentlyPlayingTagId = 2;</code>
     */
    com.google.protobuf.ByteString getCurrentlyPlayingTagIdBytes();

    /**
     * <code>bool onboardingCompleted = 3;</code>
     */
    boolean getOnboardingCompleted();

    /**
     * <code>int64 lastSolsaLinCalculationDays = 4;</code>
     */
    long getLastSolsaLinCalculationDays();

    /**
     * <code>int32 dateProviderNowPlusDays = 6;</code>
     */
    int getDateProviderNowPlusDays();

    /**
     * <code>int32 lastReadLexemeChangeLogBatch = 7;</code>
     */
    int getLastReadLexemeChangeLogBatch();

    /**
     * <code>string currentLanguageCode = 8;</code>
     */
    String getCurrentLanguageCode();

    /**
     * <code>string currentLanguageCode = 8;</code>
     */
    com.google.protobuf.ByteString getCurrentLanguageCodeBytes();

    /**
     * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
     */
    boolean hasRateApp();

    /**
     * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
     */
    ShownStatus getRateApp();

    /**
     * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
     */
    boolean hasFeedback();

    /**
     * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
     */
    SendHistory getFeedback();

    /**
     * <code>int32 dataVersion = 11;</code>
     */
    int getDataVersion();

    /**
     * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
     */
    boolean hasScheduler();

    /**
     * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
     */
    NotificationSettings getScheduler();

    /**
     * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
     */
    boolean hasUserActivityTrackerData();

    /**
     * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
     */
    ActivityLogSnapshot getUserActivityTrackerData();

    /**
     * <code>int32 solsaLinLexemeNumber = 14;</code>
     */
    int getSolsaLinLexemeNumber();

    /**
     * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
     */
    boolean hasSolsaLin();

    /**
     * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
     */
    LexemeState getSolsaLin();

    /**
     * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
     */
    boolean hasHint();

    /**
     * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
     */
    HintClosedState getHint();

    /**
     * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
     */
    boolean hasRecommendation();

    /**
     * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
     */
    SkillProgress getRecommendation();

    /**
     * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
     */
    boolean hasPlayback();

    /**
     * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
     */
    SilenceSettings getPlayback();
}
