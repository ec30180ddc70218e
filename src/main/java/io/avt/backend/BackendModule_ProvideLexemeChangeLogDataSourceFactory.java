/*
 * Dagger factory for ILexemeChangeLogDataSource that takes no dependencies. Both get and the
 * static provide method call BackendModule.provideLexemeChangeLogDataSource afresh each time, and
 * nothing is cached.
 */
package io.avt.backend;

import io.avt.domain.datasource.ILexemeChangeLogDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BackendModule_ProvideLexemeChangeLogDataSourceFactory implements Factory<ILexemeChangeLogDataSource> {

    private final BackendModule module;

    public BackendModule_ProvideLexemeChangeLogDataSourceFactory(BackendModule backendModule) {
        this.module = backendModule;
    }

    public static BackendModule_ProvideLexemeChangeLogDataSourceFactory create(BackendModule backendModule) {
        return new BackendModule_ProvideLexemeChangeLogDataSourceFactory(backendModule);
    }

    public static ILexemeChangeLogDataSource provideLexemeChangeLogDataSource(BackendModule backendModule) {
        // Dagger's null check turns a null module result into a NullPointerException at provision
        // time.
        return Preconditions.checkNotNullFromProvides(backendModule.provideLexemeChangeLogDataSource());
    }

    @Override
    public ILexemeChangeLogDataSource get() {
        return provideLexemeChangeLogDataSource(this.module);
    }
}
