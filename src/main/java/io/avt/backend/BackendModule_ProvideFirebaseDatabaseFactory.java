/*
 * Dagger factory that returns BackendModule.provideFirebaseDatabase on each get and caches nothing
 * itself. Whether callers share one database instance depends on how this factory is wrapped where
 * it is used.
 */
package io.avt.backend;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BackendModule_ProvideFirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
    private final BackendModule module;

    public BackendModule_ProvideFirebaseDatabaseFactory(BackendModule module) {
        this.module = module;
    }

    @Override
    public FirebaseDatabase get() {
        return provideFirebaseDatabase(module);
    }

    public static BackendModule_ProvideFirebaseDatabaseFactory create(BackendModule module) {
        return new BackendModule_ProvideFirebaseDatabaseFactory(module);
    }

    public static FirebaseDatabase provideFirebaseDatabase(BackendModule instance) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDatabase());
    }
}
