/*
 * Dagger factory for FeedbackApi that forwards to BackendModule.provideFeedbackDataSource. get and
 * the static method share one path, and nothing is cached, so each get asks the module again.
 */
package io.avt.backend;

import app.remote.FeedbackApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BackendModule_ProvideFeedbackDataSourceFactory implements Factory<FeedbackApi> {

    private final BackendModule module;

    public BackendModule_ProvideFeedbackDataSourceFactory(BackendModule backendModule) {
        this.module = backendModule;
    }

    public static BackendModule_ProvideFeedbackDataSourceFactory create(BackendModule backendModule) {
        return new BackendModule_ProvideFeedbackDataSourceFactory(backendModule);
    }

    public static FeedbackApi provideFeedbackDataSource(BackendModule backendModule) {
        // A null from the module becomes a NullPointerException here instead of reaching the code
        // that consumes it.
        return Preconditions.checkNotNullFromProvides(backendModule.provideFeedbackDataSource());
    }

    @Override
    public FeedbackApi get() {
        return provideFeedbackDataSource(this.module);
    }
}
