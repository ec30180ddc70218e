package io.avt.backend;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

import remote.ChangeLogDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.gson.Gson;

/**
 * The database goes to the module as a Provider. The Gson value is fetched from its provider on
 * every get call.
 */
public final class BackendModule_ProvideIChangeLogDataSourceFactory implements Factory<ChangeLogDataSource> {
    private final BackendModule module;

    private final Provider<FirebaseDatabase> databaseProvider;

    private final Provider<Gson> gsonProvider;

    public BackendModule_ProvideIChangeLogDataSourceFactory(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ChangeLogDataSource get() {
        // Each call resolves Gson anew and rebuilds the data source through the module.
        return provideIChangeLogDataSource(module, databaseProvider, gsonProvider.get());
    }

    public static BackendModule_ProvideIChangeLogDataSourceFactory create(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<Gson> gsonProvider) {
        return new BackendModule_ProvideIChangeLogDataSourceFactory(module, databaseProvider, gsonProvider);
    }

    public static ChangeLogDataSource provideIChangeLogDataSource(
            BackendModule instance,
            Provider<FirebaseDatabase> database,
            Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideIChangeLogDataSource(database, gson));
    }
}
