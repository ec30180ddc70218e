/*
 * Dagger factory for LexemeApi. get first resolves a FirebaseLexemeDataSourceLocalCache from its
 * provider, then passes that instance to BackendModule.provideLexemeDataSource. The cache is
 * resolved on every get, so whether calls share one cache depends on how its provider is bound.
 */
package io.avt.backend;

import javax.inject.Provider;

import app.remote.LexemeApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BackendModule_ProvideLexemeDataSourceFactory implements Factory<LexemeApi> {

    private final BackendModule module;

    private final Provider<FirebaseLexemeDataSourceLocalCache> cacheProvider;

    public BackendModule_ProvideLexemeDataSourceFactory(BackendModule backendModule, Provider<FirebaseLexemeDataSourceLocalCache> provider) {
        this.module = backendModule;
        this.cacheProvider = provider;
    }

    public static BackendModule_ProvideLexemeDataSourceFactory create(BackendModule backendModule, Provider<FirebaseLexemeDataSourceLocalCache> provider) {
        return new BackendModule_ProvideLexemeDataSourceFactory(backendModule, provider);
    }

    public static LexemeApi provideLexemeDataSource(BackendModule backendModule, FirebaseLexemeDataSourceLocalCache firebaseLexemeDataSourceLocalCache) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(backendModule.provideLexemeDataSource(firebaseLexemeDataSourceLocalCache));
    }

    @Override
    public LexemeApi get() {
        // The cache is resolved before the module call, so a failure to build the cache surfaces
        // here, before provideLexemeDataSource runs.
        return provideLexemeDataSource(this.module, this.cacheProvider.get());
    }
}
