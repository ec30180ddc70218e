package io.avt.backend;

import io.avt.domain.datasource.ILexemeChangeLogDataSource;

import md.b_2;
import md.c_2;

/**
 * Needs no dependencies beyond the module. Each get call delegates to the module again.
 */
public final class BackendModule_ProvideLexemeChangeLogDataSourceFactory implements c_2<ILexemeChangeLogDataSource> {

    private final BackendModule module;

    public BackendModule_ProvideLexemeChangeLogDataSourceFactory(BackendModule backendModule) {
        this.module = backendModule;
    }

    public static BackendModule_ProvideLexemeChangeLogDataSourceFactory create(BackendModule backendModule) {
        return new BackendModule_ProvideLexemeChangeLogDataSourceFactory(backendModule);
    }

    public static ILexemeChangeLogDataSource provideLexemeChangeLogDataSource(BackendModule backendModule) {
        return b_2.c(backendModule.provideLexemeChangeLogDataSource());
    }

    @Override
    public ILexemeChangeLogDataSource get() {
        return provideLexemeChangeLogDataSource(this.module);
    }
}
