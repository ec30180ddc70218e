package io.avt.backend;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

import app.remote.SyncEntryApi;

import md.b_2;
import md.c_2;

import oc.e_2;

/**
 * The database is passed along lazily as a Provider. The e_2 value is resolved eagerly from its
 * provider on every get call.
 */
public final class BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory implements c_2<SyncEntryApi> {
    private final BackendModule module;

    private final Provider<FirebaseDatabase> databaseProvider;

    private final Provider<e_2> gsonProvider;

    public BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<e_2> gsonProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SyncEntryApi get() {
        // One e_2 value is taken per get call. Whether calls share it depends on how e_2 is bound
        // elsewhere.
        return provideFirebaseChangeLogObjectDataSource(module, databaseProvider, gsonProvider.get());
    }

    public static BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory create(
            BackendModule module,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<e_2> gsonProvider) {
        return new BackendModule_ProvideFirebaseChangeLogObjectDataSourceFactory(module, databaseProvider, gsonProvider);
    }

    public static SyncEntryApi provideFirebaseChangeLogObjectDataSource(
            BackendModule instance,
            Provider<FirebaseDatabase> database,
            e_2 gson) {
        return b_2.c(instance.provideFirebaseChangeLogObjectDataSource(database, gson));
    }
}
