package io.avt;

import dagger.Component;

import analytics.AnalyticsModule;

import app.auth2.InfrastructureModule;
import app.entrypoint.AppEntryPoint;
import app.entrypoint.WorkerEntryPoint;
import app.lexeme3.RecommendationModule;
import app.lexeme3.SyncedDataModule;
import app.playback.PlaybackModule;

import io.avt.backend.BackendModule;
import io.avt.db.AppDatabaseModule;

import javax.inject.Singleton;

import scheduler.SchedulerModule;
import scheduler.WorkerModule;

/**
 * Singleton root of the graph. Every module here shares one lifetime with the application.
 * Activity-retained and service components become children through their subcomponent modules. It
 * implements AvtApplicationInjector and MainActivity.Injector, so removing either breaks any cast
 * of this component to that injector.
 */
@Component(
        modules = {
                AnalyticsModule.class,
                AppDatabaseModule.class,
                hd.b_2.class,
                ActivityRetainedSubcomponentModule.class,
                ServiceSubcomponentModule.class,
                BackendModule.class,
                RecommendationModule.class,
                SyncedDataModule.class,
                cd.b_2.class,
                n4.b_2.class,
                InfrastructureModule.class,
                SchedulerModule.class,
                PlaybackModule.class,
                WorkerModule.class
        }
)
@Singleton
public abstract class ApplicationComponent implements gd.b_2.b_3,
        gd.k_2.a_2,
        jd.a_2,
        kd.a_2,
        AvtApplicationInjector,
        MainActivity.Injector,
        AppEntryPoint,
        WorkerEntryPoint {

}
