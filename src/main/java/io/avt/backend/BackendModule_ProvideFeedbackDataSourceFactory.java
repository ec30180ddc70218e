package io.avt.backend;

import app.remote.FeedbackApi;

import md.b_2;
import md.c_2;

/**
 * The static provide method lets callers build the value without a factory instance. Every get
 * call asks the module again.
 */
public final class BackendModule_ProvideFeedbackDataSourceFactory implements c_2<FeedbackApi> {

    private final BackendModule module;

    public BackendModule_ProvideFeedbackDataSourceFactory(BackendModule backendModule) {
        this.module = backendModule;
    }

    public static BackendModule_ProvideFeedbackDataSourceFactory create(BackendModule backendModule) {
        return new BackendModule_ProvideFeedbackDataSourceFactory(backendModule);
    }

    public static FeedbackApi provideFeedbackDataSource(BackendModule backendModule) {
        return b_2.c(backendModule.provideFeedbackDataSource());
    }

    @Override
    public FeedbackApi get() {
        return provideFeedbackDataSource(this.module);
    }
}
