package io.avt;

import dagger.MembersInjector;

import app.launch.OnAppLaunchUseCase;
import app.lexeme3.SyncedDataFacade;

/**
 * The static setters assign fields directly. The AvtApplication fields must therefore stay
 * non-private and in package io.avt, or this class stops compiling.
 */
public final class AvtApplicationMembersInjector implements MembersInjector<AvtApplication> {

    public static void injectOnAppLaunchUseCase(AvtApplication instance, OnAppLaunchUseCase onAppLaunchUseCase) {
        instance.onAppLaunchUseCase = onAppLaunchUseCase;
    }

    public static void injectSyncedDataFacade(AvtApplication instance, SyncedDataFacade syncedDataFacade) {
        instance.syncedDataFacade = syncedDataFacade;
    }

    public static void injectWorkerFactory(AvtApplication instance, n4.a_2 workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
