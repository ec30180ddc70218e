package io.avt.backend;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

import app.datasource.IChangeLogDataSource;

import md.b_2;
import md.c_2;

import oc.e_2;

/**
 * The database goes to the module as a Provider. The e_2 value is fetched from its provider on
 * every get call.
 */
public final class BackendModule_ProvideIChangeLogDataSourceFactory implements c_2<IChangeLogDataSource> {
    private final BackendModule module;

    private final Provider<FirebaseDatabase> databaseProvider;

    private final Provider<e_2> gsonProvider;

    public BackendModule_ProvideIChangeLogDataSourceFactory(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<e_2> gsonProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IChangeLogDataSource get() {
        // Each call resolves e_2 anew and rebuilds the data source through the module.
        return provideIChangeLogDataSource(module, databaseProvider, gsonProvider.get());
    }

    public static BackendModule_ProvideIChangeLogDataSourceFactory create(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<e_2> gsonProvider) {
        return new BackendModule_ProvideIChangeLogDataSourceFactory(module, databaseProvider, gsonProvider);
    }

    public static IChangeLogDataSource provideIChangeLogDataSource(
            BackendModule instance,
            Provider<FirebaseDatabase> database,
            e_2 gson) {
        return b_2.c(instance.provideIChangeLogDataSource(database, gson));
    }
}
