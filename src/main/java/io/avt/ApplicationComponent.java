package io.avt;

import dagger.Component;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import analytics.AnalyticsModule;

import app.auth2.InfrastructureModule;
import app.lexeme3.RecommendationModule;
import app.playback.PlaybackModule;

import io.avt.backend.BackendModule;
import io.avt.db.AppDatabaseModule;
import io.avt.presentation.widget.WidgetPinningReceiver_GeneratedInjector;
import io.avt.presentation.widget.WidgetProvider_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Singleton root of the graph. Every module here shares one lifetime with the application.
 * Activity-retained and service components become children through their subcomponent modules. It
 * implements AvtApplicationInjector and MainActivity.LocaleServiceEntryPoint, so removing either
 * breaks any cast of this component to that injector.
 */
@Component(
        modules = {
                AnalyticsModule.class,
                AppDatabaseModule.class,
                ApplicationContextModule.class,
                ActivityRetainedSubcomponentModule.class,
                ServiceSubcomponentModule.class,
                BackendModule.class,
                RecommendationModule.class,
                HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                HiltWrapper_WorkerFactoryModule.class,
                InfrastructureModule.class,
                PlaybackModule.class
        }
)
@Singleton
public abstract class ApplicationComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent,
        AvtApplicationInjector,
        MainActivity.LocaleServiceEntryPoint,
        WidgetProvider_GeneratedInjector,
        WidgetPinningReceiver_GeneratedInjector {

}
