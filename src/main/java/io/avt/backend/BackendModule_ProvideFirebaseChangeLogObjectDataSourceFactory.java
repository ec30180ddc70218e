package io.avt.backend;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

import app.remote.SyncEntryApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.gson.Gson;

/**
 * The database is passed along lazily as a Provider. The Gson value is resolved eagerly from its
 * provider on every get call.
 */
public final class BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory implements Factory<SyncEntryApi> {
    private final BackendModule module;

    private final Provider<FirebaseDatabase> databaseProvider;

    private final Provider<Gson> gsonProvider;

    public BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SyncEntryApi get() {
        // One Gson value is taken per get call. Whether calls share it depends on how Gson is bound
        // elsewhere.
        return provideFirebaseChangeLogObjectDataSource(module, databaseProvider, gsonProvider.get());
    }

    public static BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory create(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<Gson> gsonProvider) {
        return new BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory(module, databaseProvider, gsonProvider);
    }

    public static SyncEntryApi provideFirebaseChangeLogObjectDataSource(
            BackendModule instance,
            Provider<FirebaseDatabase> database,
            Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseChangeLogObjectDataSource(database, gson));
    }
}
