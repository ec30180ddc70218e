package io.avt.presentation.state;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code io.avt.presentation.state.AppState}
 */
public  final class AppState extends
        GeneratedMessageLite<AppState, AppState.AppStateBuilder> implements
        AppStateOrBuilder {
    private AppState() {
        lastOpenedPlaylistId_ = "";
        currentlyPlayingTagId_ = "";
        currentLanguageCode_ = "";
    }
    public static final int LASTOPENEDPLAYLISTID_FIELD_NUMBER = 1;
    private String lastOpenedPlaylistId_;
    /**
     * <code>string lastOpenedPlaylistId = 1;</code>
     * @return The lastOpenedPlaylistId.
     */
    @Override
    public String getLastOpenedPlaylistId() {
        return lastOpenedPlaylistId_;
    }
    /**
     * <code>string lastOpenedPlaylistId = 1;</code>
     * @return The bytes for lastOpenedPlaylistId.
     */
    @Override
    public com.google.protobuf.ByteString
    getLastOpenedPlaylistIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(lastOpenedPlaylistId_);
    }
    /**
     * <code>string lastOpenedPlaylistId = 1;</code>
     * @param value The lastOpenedPlaylistId to set.
     */
    private void setLastOpenedPlaylistId(
            String value) {
        value.getClass();

        lastOpenedPlaylistId_ = value;
    }
    /**
     * <code>string lastOpenedPlaylistId = 1;</code>
     */
    private void clearLastOpenedPlaylistId() {

        lastOpenedPlaylistId_ = getDefaultInstance().getLastOpenedPlaylistId();
    }
    /**
     * <code>string lastOpenedPlaylistId = 1;</code>
     * @param value The bytes for lastOpenedPlaylistId to set.
     */
    private void setLastOpenedPlaylistIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        lastOpenedPlaylistId_ = value.toStringUtf8();
    }

    public static final int CURRENTLYPLAYINGTAGID_FIELD_NUMBER = 2;
    private String currentlyPlayingTagId_;
    /**
     * <code>string currentlyPlayingTagId = 2;</code>
     * @return The currentlyPlayingTagId.
     */
    @Override
    public String getCurrentlyPlayingTagId() {
        return currentlyPlayingTagId_;
    }
    /**
     * <code>string currentlyPlayingTagId = 2;</code>
     * @return The bytes for currentlyPlayingTagId.
     */
    @Override
    public com.google.protobuf.ByteString
    getCurrentlyPlayingTagIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currentlyPlayingTagId_);
    }
    /**
     * <code>string currentlyPlayingTagId = 2;</code>
     * @param value The currentlyPlayingTagId to set.
     */
    private void setCurrentlyPlayingTagId(
            String value) {
        value.getClass();

        currentlyPlayingTagId_ = value;
    }
    /**
     * <code>string currentlyPlayingTagId = 2;</code>
     */
    private void clearCurrentlyPlayingTagId() {

        currentlyPlayingTagId_ = getDefaultInstance().getCurrentlyPlayingTagId();
    }
    /**
     * <code>string currentlyPlayingTagId = 2;</code>
     * @param value The bytes for currentlyPlayingTagId to set.
     */
    private void setCurrentlyPlayingTagIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        currentlyPlayingTagId_ = value.toStringUtf8();
    }

    public static final int ONBOARDINGCOMPLETED_FIELD_NUMBER = 3;
    private boolean onboardingCompleted_;
    /**
     * <code>bool onboardingCompleted = 3;</code>
     * @return The onboardingCompleted.
     */
    @Override
    public boolean getOnboardingCompleted() {
        return onboardingCompleted_;
    }
    /**
     * <code>bool onboardingCompleted = 3;</code>
     * @param value The onboardingCompleted to set.
     */
    private void setOnboardingCompleted(boolean value) {

        onboardingCompleted_ = value;
    }
    /**
     * <code>bool onboardingCompleted = 3;</code>
     */
    private void clearOnboardingCompleted() {

        onboardingCompleted_ = false;
    }

    public static final int LASTDAILYTRAININGCALCULATIONDAYS_FIELD_NUMBER = 4;
    private long lastSolsaLinCalculationDays_;
    /**
     * <code>int64 lastSolsaLinCalculationDays = 4;</code>
     * @return The lastSolsaLinCalculationDays.
     */
    @Override
    public long getLastSolsaLinCalculationDays() {
        return lastSolsaLinCalculationDays_;
    }
    /**
     * <code>int64 lastSolsaLinCalculationDays = 4;</code>
     * @param value The lastSolsaLinCalculationDays to set.
     */
    private void setLastSolsaLinCalculationDays(long value) {

        lastSolsaLinCalculationDays_ = value;
    }
    /**
     * <code>int64 lastSolsaLinCalculationDays = 4;</code>
     */
    private void clearLastSolsaLinCalculationDays() {

        lastSolsaLinCalculationDays_ = 0L;
    }

    public static final int DATEPROVIDERNOWPLUSDAYS_FIELD_NUMBER = 6;
    private int dateProviderNowPlusDays_;
    /**
     * <code>int32 dateProviderNowPlusDays = 6;</code>
     * @return The dateProviderNowPlusDays.
     */
    @Override
    public int getDateProviderNowPlusDays() {
        return dateProviderNowPlusDays_;
    }
    /**
     * <code>int32 dateProviderNowPlusDays = 6;</code>
     * @param value The dateProviderNowPlusDays to set.
     */
    private void setDateProviderNowPlusDays(int value) {

        dateProviderNowPlusDays_ = value;
    }
    /**
     * <code>int32 dateProviderNowPlusDays = 6;</code>
     */
    private void clearDateProviderNowPlusDays() {

        dateProviderNowPlusDays_ = 0;
    }

    public static final int LASTREADLEXEMECHANGELOGBATCH_FIELD_NUMBER = 7;
    private int lastReadLexemeChangeLogBatch_;
    /**
     * <code>int32 lastReadLexemeChangeLogBatch = 7;</code>
     * @return The lastReadLexemeChangeLogBatch.
     */
    @Override
    public int getLastReadLexemeChangeLogBatch() {
        return lastReadLexemeChangeLogBatch_;
    }
    /**
     * <code>int32 lastReadLexemeChangeLogBatch = 7;</code>
     * @param value The lastReadLexemeChangeLogBatch to set.
     */
    private void setLastReadLexemeChangeLogBatch(int value) {

        lastReadLexemeChangeLogBatch_ = value;
    }
    /**
     * <code>int32 lastReadLexemeChangeLogBatch = 7;</code>
     */
    private void clearLastReadLexemeChangeLogBatch() {

        lastReadLexemeChangeLogBatch_ = 0;
    }

    public static final int CURRENTLANGUAGECODE_FIELD_NUMBER = 8;
    private String currentLanguageCode_;
    /**
     * <code>string currentLanguageCode = 8;</code>
     * @return The currentLanguageCode.
     */
    @Override
    public String getCurrentLanguageCode() {
        return currentLanguageCode_;
    }
    /**
     * <code>string currentLanguageCode = 8;</code>
     * @return The bytes for currentLanguageCode.
     */
    @Override
    public com.google.protobuf.ByteString
    getCurrentLanguageCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(currentLanguageCode_);
    }
    /**
     * <code>string currentLanguageCode = 8;</code>
     * @param value The currentLanguageCode to set.
     */
    private void setCurrentLanguageCode(
            String value) {
        value.getClass();

        currentLanguageCode_ = value;
    }
    /**
     * <code>string currentLanguageCode = 8;</code>
     */
    private void clearCurrentLanguageCode() {

        currentLanguageCode_ = getDefaultInstance().getCurrentLanguageCode();
    }
    /**
     * <code>string currentLanguageCode = 8;</code>
     * @param value The bytes for currentLanguageCode to set.
     */
    private void setCurrentLanguageCodeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        currentLanguageCode_ = value.toStringUtf8();
    }

    public static final int RATEAPP_FIELD_NUMBER = 9;
    private ShownStatus rateApp_;
    /**
     * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
     */
    @Override
    public boolean hasRateApp() {
        return rateApp_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
     * @return The rateApp.
     */
    @Override
    public ShownStatus getRateApp() {
        return rateApp_ == null ? ShownStatus.getDefaultInstance() : rateApp_;
    }
    /**
     * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
     */
    private void setRateApp(ShownStatus value) {
        value.getClass();
        rateApp_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
     */
    private void mergeRateApp(ShownStatus value) {
        value.getClass();
        ShownStatus currentValue = rateApp_;
        if (currentValue != null && currentValue != ShownStatus.getDefaultInstance()) {
            rateApp_ = ShownStatus.newBuilder(rateApp_).mergeFrom(value).buildPartial();
        } else {
            rateApp_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
     */
    private void clearRateApp() {  rateApp_ = null;
    }

    public static final int FEEDBACK_FIELD_NUMBER = 10;
    private SendHistory feedback_;
    /**
     * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
     */
    @Override
    public boolean hasFeedback() {
        return feedback_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
     * @return The feedback.
     */
    @Override
    public SendHistory getFeedback() {
        return feedback_ == null ? SendHistory.getDefaultInstance() : feedback_;
    }
    /**
     * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
     */
    private void setFeedback(SendHistory value) {
        value.getClass();
        feedback_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
     */
    private void mergeFeedback(SendHistory value) {
        value.getClass();
        SendHistory currentValue = feedback_;
        if (currentValue != null && currentValue != SendHistory.getDefaultInstance()) {
            feedback_ = SendHistory.newBuilder(feedback_).mergeFrom(value).buildPartial();
        } else {
            feedback_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
     */
    private void clearFeedback() {  feedback_ = null;
    }

    public static final int DATAVERSION_FIELD_NUMBER = 11;
    private int dataVersion_;
    /**
     * <code>int32 dataVersion = 11;</code>
     * @return The dataVersion.
     */
    @Override
    public int getDataVersion() {
        return dataVersion_;
    }
    /**
     * <code>int32 dataVersion = 11;</code>
     * @param value The dataVersion to set.
     */
    private void setDataVersion(int value) {

        dataVersion_ = value;
    }
    /**
     * <code>int32 dataVersion = 11;</code>
     */
    private void clearDataVersion() {

        dataVersion_ = 0;
    }

    public static final int SCHEDULER_FIELD_NUMBER = 12;
    private NotificationSettings scheduler_;
    /**
     * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
     */
    @Override
    public boolean hasScheduler() {
        return scheduler_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
     * @return The scheduler.
     */
    @Override
    public NotificationSettings getScheduler() {
        return scheduler_ == null ? NotificationSettings.getDefaultInstance() : scheduler_;
    }
    /**
     * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
     */
    private void setScheduler(NotificationSettings value) {
        value.getClass();
        scheduler_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
     */
    private void mergeScheduler(NotificationSettings value) {
        value.getClass();
        NotificationSettings currentValue = scheduler_;
        if (currentValue != null && currentValue != NotificationSettings.getDefaultInstance()) {
            scheduler_ = NotificationSettings.newBuilder(scheduler_).mergeFrom(value).buildPartial();
        } else {
            scheduler_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
     */
    private void clearScheduler() {  scheduler_ = null;
    }

    public static final int USERACTIVITYTRACKERDATA_FIELD_NUMBER = 13;
    private ActivityLogSnapshot userActivityTrackerData_;
    /**
     * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
     */
    @Override
    public boolean hasUserActivityTrackerData() {
        return userActivityTrackerData_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
     * @return The userActivityTrackerData.
     */
    @Override
    public ActivityLogSnapshot getUserActivityTrackerData() {
        return userActivityTrackerData_ == null ? ActivityLogSnapshot.getDefaultInstance() : userActivityTrackerData_;
    }
    /**
     * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
     */
    private void setUserActivityTrackerData(ActivityLogSnapshot value) {
        value.getClass();
        userActivityTrackerData_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeUserActivityTrackerData(ActivityLogSnapshot value) {
        value.getClass();
        ActivityLogSnapshot currentValue = userActivityTrackerData_;
        if (currentValue != null && currentValue != ActivityLogSnapshot.getDefaultInstance()) {
            userActivityTrackerData_ = ActivityLogSnapshot.newBuilder(userActivityTrackerData_).mergeFrom(value).buildPartial();
        } else {
            userActivityTrackerData_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
     */
    private void clearUserActivityTrackerData() {  userActivityTrackerData_ = null;
    }

    public static final int DAILYTRAININGLEXEMENUMBER_FIELD_NUMBER = 14;
    private int solsaLinLexemeNumber_;
    /**
     * <code>int32 solsaLinLexemeNumber = 14;</code>
     * @return The solsaLinLexemeNumber.
     */
    @Override
    public int getSolsaLinLexemeNumber() {
        return solsaLinLexemeNumber_;
    }
    /**
     * <code>int32 solsaLinLexemeNumber = 14;</code>
     * @param value The solsaLinLexemeNumber to set.
     */
    private void setSolsaLinLexemeNumber(int value) {

        solsaLinLexemeNumber_ = value;
    }
    /**
     * <code>int32 solsaLinLexemeNumber = 14;</code>
     */
    private void clearSolsaLinLexemeNumber() {

        solsaLinLexemeNumber_ = 0;
    }

    public static final int SOLSALIN_FIELD_NUMBER = 15;
    private LexemeState solsaLin_;
    /**
     * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
     */
    @Override
    public boolean hasSolsaLin() {
        return solsaLin_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
     * @return The solsaLin.
     */
    @Override
    public LexemeState getSolsaLin() {
        return solsaLin_ == null ? LexemeState.getDefaultInstance() : solsaLin_;
    }
    /**
     * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
     */
    private void setSolsaLin(LexemeState value) {
        value.getClass();
        solsaLin_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
     */
    private void mergeSolsaLin(LexemeState value) {
        value.getClass();
        LexemeState currentValue = solsaLin_;
        if (currentValue != null && currentValue != LexemeState.getDefaultInstance()) {
            solsaLin_ = LexemeState.newBuilder(solsaLin_).mergeFrom(value).buildPartial();
        } else {
            solsaLin_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
     */
    private void clearSolsaLin() {  solsaLin_ = null;
    }

    public static final int HINT_FIELD_NUMBER = 16;
    private HintClosedState hint_;
    /**
     * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
     */
    @Override
    public boolean hasHint() {
        return hint_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
     * @return The hint.
     */
    @Override
    public HintClosedState getHint() {
        return hint_ == null ? HintClosedState.getDefaultInstance() : hint_;
    }
    /**
     * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
     */
    private void setHint(HintClosedState value) {
        value.getClass();
        hint_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
     */
    private void mergeHint(HintClosedState value) {
        value.getClass();
        HintClosedState currentValue = hint_;
        if (currentValue != null && currentValue != HintClosedState.getDefaultInstance()) {
            hint_ = HintClosedState.newBuilder(hint_).mergeFrom(value).buildPartial();
        } else {
            hint_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
     */
    private void clearHint() {  hint_ = null;
    }

    public static final int RECOMMENDATION_FIELD_NUMBER = 17;
    private SkillProgress recommendation_;
    /**
     * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
     */
    @Override
    public boolean hasRecommendation() {
        return recommendation_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
     * @return The recommendation.
     */
    @Override
    public SkillProgress getRecommendation() {
        return recommendation_ == null ? SkillProgress.getDefaultInstance() : recommendation_;
    }
    /**
     * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
     */
    private void setRecommendation(SkillProgress value) {
        value.getClass();
        recommendation_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
     */
    private void mergeRecommendation(SkillProgress value) {
        value.getClass();
        SkillProgress currentValue = recommendation_;
        if (currentValue != null && currentValue != SkillProgress.getDefaultInstance()) {
            recommendation_ = SkillProgress.newBuilder(recommendation_).mergeFrom(value).buildPartial();
        } else {
            recommendation_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
     */
    private void clearRecommendation() {  recommendation_ = null;
    }

    public static final int PLAYBACK_FIELD_NUMBER = 18;
    private SilenceSettings playback_;
    /**
     * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
     */
    @Override
    public boolean hasPlayback() {
        return playback_ != null;
    }
    /**
     * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
     * @return The playback.
     */
    @Override
    public SilenceSettings getPlayback() {
        return playback_ == null ? SilenceSettings.getDefaultInstance() : playback_;
    }
    /**
     * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
     */
    private void setPlayback(SilenceSettings value) {
        value.getClass();
        playback_ = value;
    }
    /**
     * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
     */
    private void mergePlayback(SilenceSettings value) {
        value.getClass();
        SilenceSettings currentValue = playback_;
        if (currentValue != null && currentValue != SilenceSettings.getDefaultInstance()) {
            playback_ = SilenceSettings.newBuilder(playback_).mergeFrom(value).buildPartial();
        } else {
            playback_ = value;
        }
    }
    /**
     * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
     */
    private void clearPlayback() {  playback_ = null;
    }

    public static AppState parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppState parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppState parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppState parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppState parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppState parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppState parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AppState parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppState parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AppState parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppState parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AppState parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStateBuilder newBuilder() {
        return (AppStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static AppStateBuilder newBuilder(AppState prototype) {
        return (AppStateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code io.avt.presentation.state.AppState}
     */
    public static final class AppStateBuilder extends
            GeneratedMessageLite.Builder<
                    AppState, AppStateBuilder> implements AppStateOrBuilder {
        // Construct using io.avt.presentation.state.AppState.newBuilder()
        private AppStateBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string lastOpenedPlaylistId = 1;</code>
         * @return The lastOpenedPlaylistId.
         */
        @Override
        public String getLastOpenedPlaylistId() {
            return instance.getLastOpenedPlaylistId();
        }
        /**
         * <code>string lastOpenedPlaylistId = 1;</code>
         * @return The bytes for lastOpenedPlaylistId.
         */
        @Override
        public com.google.protobuf.ByteString
        getLastOpenedPlaylistIdBytes() {
            return instance.getLastOpenedPlaylistIdBytes();
        }
        /**
         * <code>string lastOpenedPlaylistId = 1;</code>
         * @param value The lastOpenedPlaylistId to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setLastOpenedPlaylistId(
                String value) {
            copyOnWrite();
            instance.setLastOpenedPlaylistId(value);
            return this;
        }
        /**
         * <code>string lastOpenedPlaylistId = 1;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearLastOpenedPlaylistId() {
            copyOnWrite();
            instance.clearLastOpenedPlaylistId();
            return this;
        }
        /**
         * <code>string lastOpenedPlaylistId = 1;</code>
         * @param value The bytes for lastOpenedPlaylistId to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setLastOpenedPlaylistIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLastOpenedPlaylistIdBytes(value);
            return this;
        }

        /**
         * <code>string currentlyPlayingTagId = 2;</code>
         * @return The currentlyPlayingTagId.
         */
        @Override
        public String getCurrentlyPlayingTagId() {
            return instance.getCurrentlyPlayingTagId();
        }
        /**
         * <code>string currentlyPlayingTagId = 2;</code>
         * @return The bytes for currentlyPlayingTagId.
         */
        @Override
        public com.google.protobuf.ByteString
        getCurrentlyPlayingTagIdBytes() {
            return instance.getCurrentlyPlayingTagIdBytes();
        }
        /**
         * <code>string currentlyPlayingTagId = 2;</code>
         * @param value The currentlyPlayingTagId to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setCurrentlyPlayingTagId(
                String value) {
            copyOnWrite();
            instance.setCurrentlyPlayingTagId(value);
            return this;
        }
        /**
         * <code>string currentlyPlayingTagId = 2;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearCurrentlyPlayingTagId() {
            copyOnWrite();
            instance.clearCurrentlyPlayingTagId();
            return this;
        }
        /**
         * <code>string currentlyPlayingTagId = 2;</code>
         * @param value The bytes for currentlyPlayingTagId to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setCurrentlyPlayingTagIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCurrentlyPlayingTagIdBytes(value);
            return this;
        }

        /**
         * <code>bool onboardingCompleted = 3;</code>
         * @return The onboardingCompleted.
         */
        @Override
        public boolean getOnboardingCompleted() {
            return instance.getOnboardingCompleted();
        }
        /**
         * <code>bool onboardingCompleted = 3;</code>
         * @param value The onboardingCompleted to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setOnboardingCompleted(boolean value) {
            copyOnWrite();
            instance.setOnboardingCompleted(value);
            return this;
        }
        /**
         * <code>bool onboardingCompleted = 3;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearOnboardingCompleted() {
            copyOnWrite();
            instance.clearOnboardingCompleted();
            return this;
        }

        /**
         * <code>int64 lastSolsaLinCalculationDays = 4;</code>
         * @return The lastSolsaLinCalculationDays.
         */
        @Override
        public long getLastSolsaLinCalculationDays() {
            return instance.getLastSolsaLinCalculationDays();
        }
        /**
         * <code>int64 lastSolsaLinCalculationDays = 4;</code>
         * @param value The lastSolsaLinCalculationDays to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setLastSolsaLinCalculationDays(long value) {
            copyOnWrite();
            instance.setLastSolsaLinCalculationDays(value);
            return this;
        }
        /**
         * <code>int64 lastSolsaLinCalculationDays = 4;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearLastSolsaLinCalculationDays() {
            copyOnWrite();
            instance.clearLastSolsaLinCalculationDays();
            return this;
        }

        /**
         * <code>int32 dateProviderNowPlusDays = 6;</code>
         * @return The dateProviderNowPlusDays.
         */
        @Override
        public int getDateProviderNowPlusDays() {
            return instance.getDateProviderNowPlusDays();
        }
        /**
         * <code>int32 dateProviderNowPlusDays = 6;</code>
         * @param value The dateProviderNowPlusDays to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setDateProviderNowPlusDays(int value) {
            copyOnWrite();
            instance.setDateProviderNowPlusDays(value);
            return this;
        }
        /**
         * <code>int32 dateProviderNowPlusDays = 6;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearDateProviderNowPlusDays() {
            copyOnWrite();
            instance.clearDateProviderNowPlusDays();
            return this;
        }

        /**
         * <code>int32 lastReadLexemeChangeLogBatch = 7;</code>
         * @return The lastReadLexemeChangeLogBatch.
         */
        @Override
        public int getLastReadLexemeChangeLogBatch() {
            return instance.getLastReadLexemeChangeLogBatch();
        }
        /**
         * <code>int32 lastReadLexemeChangeLogBatch = 7;</code>
         * @param value The lastReadLexemeChangeLogBatch to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setLastReadLexemeChangeLogBatch(int value) {
            copyOnWrite();
            instance.setLastReadLexemeChangeLogBatch(value);
            return this;
        }
        /**
         * <code>int32 lastReadLexemeChangeLogBatch = 7;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearLastReadLexemeChangeLogBatch() {
            copyOnWrite();
            instance.clearLastReadLexemeChangeLogBatch();
            return this;
        }

        /**
         * <code>string currentLanguageCode = 8;</code>
         * @return The currentLanguageCode.
         */
        @Override
        public String getCurrentLanguageCode() {
            return instance.getCurrentLanguageCode();
        }
        /**
         * <code>string currentLanguageCode = 8;</code>
         * @return The bytes for currentLanguageCode.
         */
        @Override
        public com.google.protobuf.ByteString
        getCurrentLanguageCodeBytes() {
            return instance.getCurrentLanguageCodeBytes();
        }
        /**
         * <code>string currentLanguageCode = 8;</code>
         * @param value The currentLanguageCode to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setCurrentLanguageCode(
                String value) {
            copyOnWrite();
            instance.setCurrentLanguageCode(value);
            return this;
        }
        /**
         * <code>string currentLanguageCode = 8;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearCurrentLanguageCode() {
            copyOnWrite();
            instance.clearCurrentLanguageCode();
            return this;
        }
        /**
         * <code>string currentLanguageCode = 8;</code>
         * @param value The bytes for currentLanguageCode to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setCurrentLanguageCodeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCurrentLanguageCodeBytes(value);
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
         */
        @Override
        public boolean hasRateApp() {
            return instance.hasRateApp();
        }
        /**
         * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
         * @return The rateApp.
         */
        @Override
        public ShownStatus getRateApp() {
            return instance.getRateApp();
        }
        /**
         * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
         */
        public AppStateBuilder setRateApp(ShownStatus value) {
            copyOnWrite();
            instance.setRateApp(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
         */
        public AppStateBuilder setRateApp(
                ShownStatus.Builder builderForValue) {
            copyOnWrite();
            instance.setRateApp(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
         */
        public AppStateBuilder mergeRateApp(ShownStatus value) {
            copyOnWrite();
            instance.mergeRateApp(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.ShownStatus rateApp = 9;</code>
         */
        public AppStateBuilder clearRateApp() {  copyOnWrite();
            instance.clearRateApp();
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
         */
        @Override
        public boolean hasFeedback() {
            return instance.hasFeedback();
        }
        /**
         * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
         * @return The feedback.
         */
        @Override
        public SendHistory getFeedback() {
            return instance.getFeedback();
        }
        /**
         * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
         */
        public AppStateBuilder setFeedback(SendHistory value) {
            copyOnWrite();
            instance.setFeedback(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
         */
        public AppStateBuilder setFeedback(
                SendHistory.Builder builderForValue) {
            copyOnWrite();
            instance.setFeedback(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
         */
        public AppStateBuilder mergeFeedback(SendHistory value) {
            copyOnWrite();
            instance.mergeFeedback(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.SendHistory feedback = 10;</code>
         */
        public AppStateBuilder clearFeedback() {  copyOnWrite();
            instance.clearFeedback();
            return this;
        }

        /**
         * <code>int32 dataVersion = 11;</code>
         * @return The dataVersion.
         */
        @Override
        public int getDataVersion() {
            return instance.getDataVersion();
        }
        /**
         * <code>int32 dataVersion = 11;</code>
         * @param value The dataVersion to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setDataVersion(int value) {
            copyOnWrite();
            instance.setDataVersion(value);
            return this;
        }
        /**
         * <code>int32 dataVersion = 11;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearDataVersion() {
            copyOnWrite();
            instance.clearDataVersion();
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
         */
        @Override
        public boolean hasScheduler() {
            return instance.hasScheduler();
        }
        /**
         * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
         * @return The scheduler.
         */
        @Override
        public NotificationSettings getScheduler() {
            return instance.getScheduler();
        }
        /**
         * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
         */
        public AppStateBuilder setScheduler(NotificationSettings value) {
            copyOnWrite();
            instance.setScheduler(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
         */
        public AppStateBuilder setScheduler(
                NotificationSettings.Builder builderForValue) {
            copyOnWrite();
            instance.setScheduler(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
         */
        public AppStateBuilder mergeScheduler(NotificationSettings value) {
            copyOnWrite();
            instance.mergeScheduler(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.NotificationSettings scheduler = 12;</code>
         */
        public AppStateBuilder clearScheduler() {  copyOnWrite();
            instance.clearScheduler();
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
         */
        @Override
        public boolean hasUserActivityTrackerData() {
            return instance.hasUserActivityTrackerData();
        }
        /**
         * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
         * @return The userActivityTrackerData.
         */
        @Override
        public ActivityLogSnapshot getUserActivityTrackerData() {
            return instance.getUserActivityTrackerData();
        }
        /**
         * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
         */
        public AppStateBuilder setUserActivityTrackerData(ActivityLogSnapshot value) {
            copyOnWrite();
            instance.setUserActivityTrackerData(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
         */
        public AppStateBuilder setUserActivityTrackerData(
                ActivityLogSnapshot.Builder builderForValue) {
            copyOnWrite();
            instance.setUserActivityTrackerData(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
         */
        public AppStateBuilder mergeUserActivityTrackerData(ActivityLogSnapshot value) {
            copyOnWrite();
            instance.mergeUserActivityTrackerData(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.ActivityLogSnapshot userActivityTrackerData = 13;</code>
         */
        public AppStateBuilder clearUserActivityTrackerData() {  copyOnWrite();
            instance.clearUserActivityTrackerData();
            return this;
        }

        /**
         * <code>int32 solsaLinLexemeNumber = 14;</code>
         * @return The solsaLinLexemeNumber.
         */
        @Override
        public int getSolsaLinLexemeNumber() {
            return instance.getSolsaLinLexemeNumber();
        }
        /**
         * <code>int32 solsaLinLexemeNumber = 14;</code>
         * @param value The solsaLinLexemeNumber to set.
         * @return This builder for chaining.
         */
        public AppStateBuilder setSolsaLinLexemeNumber(int value) {
            copyOnWrite();
            instance.setSolsaLinLexemeNumber(value);
            return this;
        }
        /**
         * <code>int32 solsaLinLexemeNumber = 14;</code>
         * @return This builder for chaining.
         */
        public AppStateBuilder clearSolsaLinLexemeNumber() {
            copyOnWrite();
            instance.clearSolsaLinLexemeNumber();
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
         */
        @Override
        public boolean hasSolsaLin() {
            return instance.hasSolsaLin();
        }
        /**
         * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
         * @return The solsaLin.
         */
        @Override
        public LexemeState getSolsaLin() {
            return instance.getSolsaLin();
        }
        /**
         * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
         */
        public AppStateBuilder setSolsaLin(LexemeState value) {
            copyOnWrite();
            instance.setSolsaLin(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
         */
        public AppStateBuilder setSolsaLin(
                LexemeState.Builder builderForValue) {
            copyOnWrite();
            instance.setSolsaLin(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
         */
        public AppStateBuilder mergeSolsaLin(LexemeState value) {
            copyOnWrite();
            instance.mergeSolsaLin(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.LexemeState solsaLin = 15;</code>
         */
        public AppStateBuilder clearSolsaLin() {  copyOnWrite();
            instance.clearSolsaLin();
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
         */
        @Override
        public boolean hasHint() {
            return instance.hasHint();
        }
        /**
         * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
         * @return The hint.
         */
        @Override
        public HintClosedState getHint() {
            return instance.getHint();
        }
        /**
         * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
         */
        public AppStateBuilder setHint(HintClosedState value) {
            copyOnWrite();
            instance.setHint(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
         */
        public AppStateBuilder setHint(
                HintClosedState.Builder builderForValue) {
            copyOnWrite();
            instance.setHint(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
         */
        public AppStateBuilder mergeHint(HintClosedState value) {
            copyOnWrite();
            instance.mergeHint(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.HintClosedState hint = 16;</code>
         */
        public AppStateBuilder clearHint() {  copyOnWrite();
            instance.clearHint();
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
         */
        @Override
        public boolean hasRecommendation() {
            return instance.hasRecommendation();
        }
        /**
         * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
         * @return The recommendation.
         */
        @Override
        public SkillProgress getRecommendation() {
            return instance.getRecommendation();
        }
        /**
         * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
         */
        public AppStateBuilder setRecommendation(SkillProgress value) {
            copyOnWrite();
            instance.setRecommendation(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
         */
        public AppStateBuilder setRecommendation(
                SkillProgress.Builder builderForValue) {
            copyOnWrite();
            instance.setRecommendation(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
         */
        public AppStateBuilder mergeRecommendation(SkillProgress value) {
            copyOnWrite();
            instance.mergeRecommendation(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.SkillProgress recommendation = 17;</code>
         */
        public AppStateBuilder clearRecommendation() {  copyOnWrite();
            instance.clearRecommendation();
            return this;
        }

        /**
         * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
         */
        @Override
        public boolean hasPlayback() {
            return instance.hasPlayback();
        }
        /**
         * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
         * @return The playback.
         */
        @Override
        public SilenceSettings getPlayback() {
            return instance.getPlayback();
        }
        /**
         * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
         */
        public AppStateBuilder setPlayback(SilenceSettings value) {
            copyOnWrite();
            instance.setPlayback(value);
            return this;
            }
        /**
         * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
         */
        public AppStateBuilder setPlayback(
                SilenceSettings.Builder builderForValue) {
            copyOnWrite();
            instance.setPlayback(builderForValue.build());
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
         */
        public AppStateBuilder mergePlayback(SilenceSettings value) {
            copyOnWrite();
            instance.mergePlayback(value);
            return this;
        }
        /**
         * <code>.io.avt.presentation.state.SilenceSettings playback = 18;</code>
         */
        public AppStateBuilder clearPlayback() {  copyOnWrite();
            instance.clearPlayback();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppState();
            }
            case NEW_BUILDER: {
                return new AppStateBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "lastOpenedPlaylistId_",
                        "currentlyPlayingTagId_",
                        "onboardingCompleted_",
                        "lastSolsaLinCalculationDays_",
                        "dateProviderNowPlusDays_",
                        "lastReadLexemeChangeLogBatch_",
                        "currentLanguageCode_",
                        "rateApp_",
                        "feedback_",
                        "dataVersion_",
                        "scheduler_",
                        "userActivityTrackerData_",
                        "solsaLinLexemeNumber_",
                        "solsaLin_",
                        "hint_",
                        "recommendation_",
                        "playback_",
                };
                String info =
                        "\u0000\u0011\u0000\u0000\u0001\u0012\u0011\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0007\u0004\u0002\u0006\u0004\u0007\u0004\b\u0208\t\t\n\t\u000b" +
                                "\u0004\f\t\r\t\u000e\u0004\u000f\t\u0010\t\u0011\t\u0012\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AppState> parser = PARSER;
                if (parser == null) {
                    synchronized (AppState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppState>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final AppState DEFAULT_INSTANCE;
    static {
        AppState defaultInstance = new AppState();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppState.class, defaultInstance);
    }

    public static AppState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AppState> PARSER;

    public static Parser<AppState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
