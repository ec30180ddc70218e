/*
 * Dagger factory for FirebaseLexemeDataSourceLocalCache. get resolves a Context from its provider
 * and passes it to BackendModule.provideLexemeDataSourceLocalCache. No instance is kept, so each
 * get yields whatever the module returns for that call.
 */
package io.avt.backend;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BackendModule_ProvideLexemeDataSourceLocalCacheFactory implements Factory<FirebaseLexemeDataSourceLocalCache> {

    private final BackendModule module;

    private final Provider<Context> contextProvider;

    public BackendModule_ProvideLexemeDataSourceLocalCacheFactory(BackendModule backendModule, Provider<Context> provider) {
        this.module = backendModule;
        this.contextProvider = provider;
    }

    public static BackendModule_ProvideLexemeDataSourceLocalCacheFactory create(BackendModule backendModule, Provider<Context> provider) {
        return new BackendModule_ProvideLexemeDataSourceLocalCacheFactory(backendModule, provider);
    }

    public static FirebaseLexemeDataSourceLocalCache provideLexemeDataSourceLocalCache(BackendModule backendModule, Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(backendModule.provideLexemeDataSourceLocalCache(context));
    }

    @Override
    public FirebaseLexemeDataSourceLocalCache get() {
        // The context is fetched on each call rather than stored when the factory is constructed.
        return provideLexemeDataSourceLocalCache(this.module, this.contextProvider.get());
    }
}
