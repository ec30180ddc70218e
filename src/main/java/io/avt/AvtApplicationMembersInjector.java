/*
 * Writes injected dependencies straight into AvtApplication fields, with one static method per
 * field, for whichever component injects the application.
 */
package io.avt;

import dagger.MembersInjector;

import androidx.hilt.work.HiltWorkerFactory;

import app.launch.OnAppLaunchUseCase;
import app.lexeme3.SyncedDataFacade;

public final class AvtApplicationMembersInjector implements MembersInjector<AvtApplication> {

    // Fields are only set through the static inject methods below.
    @Override
    public void injectMembers(AvtApplication instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each method is a bare assignment with no null check. The target fields must stay visible to
     * this package, or these assignments stop compiling.
     */
    public static void injectOnAppLaunchUseCase(AvtApplication instance, OnAppLaunchUseCase onAppLaunchUseCase) {
        instance.onAppLaunchUseCase = onAppLaunchUseCase;
    }

    public static void injectSyncedDataFacade(AvtApplication instance, SyncedDataFacade syncedDataFacade) {
        instance.syncedDataFacade = syncedDataFacade;
    }

    public static void injectWorkerFactory(AvtApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
