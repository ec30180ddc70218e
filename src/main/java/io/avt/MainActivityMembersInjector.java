/*
 * Assigns each injected service to the matching MainActivity field, with one static method per
 * field, for use by whichever component injects MainActivity.
 */
package io.avt;

import dagger.MembersInjector;

import app.auth2.GoogleAuthenticationManager;
import app.auth2.LocaleService;
import app.auth2.NotificationHelper;
import app.launch.OnActivityResumeUseCase;
import player.PlayerService;
import scheduler.SchedulerService;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

    // Fields are only set through the static inject methods below.
    @Override
    public void injectMembers(MainActivity instance) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each method is a bare assignment: it does no null check, and calling it again overwrites the
     * previous value. The target fields must stay visible to this package.
     */
    public static void injectSchedulerService(MainActivity instance, SchedulerService schedulerService) {
        instance.schedulerService = schedulerService;
    }

    public static void injectPlayerService(MainActivity instance, PlayerService playerService) {
        instance.playerService = playerService;
    }

    public static void injectOnActivityResumeUseCase(MainActivity instance, OnActivityResumeUseCase onActivityResumeUseCase) {
        instance.onActivityResumeUseCase = onActivityResumeUseCase;
    }

    public static void injectGoogleAuthenticationManager(MainActivity instance, GoogleAuthenticationManager googleAuthenticationManager) {
        instance.googleAuthenticationManager = googleAuthenticationManager;
    }

    /**
     * Stores a NotificationHelper into the notificationManager field.
     */
    public static void injectNotificationManager(MainActivity instance, NotificationHelper notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectLocaleService(MainActivity instance, LocaleService localeService) {
        instance.localeService = localeService;
    }
}
