/*
 * Dagger factory for ChangeLogConnectionService built by BackendModule. Unlike factories that
 * resolve their inputs first, this one hands the FirebaseDatabase provider itself to the module.
 * When, or whether, the database is obtained is therefore up to the module.
 */
package io.avt.backend;

import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Provider;

import sync.ChangeLogConnectionService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BackendModule_ProvideFirebaseChangeLogConnectionServiceFactory implements Factory<ChangeLogConnectionService> {
    private final BackendModule module;

    private final Provider<FirebaseDatabase> databaseProvider;

    public BackendModule_ProvideFirebaseChangeLogConnectionServiceFactory(BackendModule module, Provider<FirebaseDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChangeLogConnectionService get() {
        // Nothing is cached here: every get calls the module method again.
        return provideFirebaseChangeLogConnectionService(module, databaseProvider);
    }

    public static BackendModule_ProvideFirebaseChangeLogConnectionServiceFactory create(
            BackendModule module, Provider<FirebaseDatabase> databaseProvider) {
        return new BackendModule_ProvideFirebaseChangeLogConnectionServiceFactory(module, databaseProvider);
    }

    public static ChangeLogConnectionService provideFirebaseChangeLogConnectionService(
            BackendModule instance, Provider<FirebaseDatabase> database) {
        // A null result from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseChangeLogConnectionService(database));
    }
}
