/*
 * Base Application that owns the root component and injects the app's fields at startup. The
 * component manager builds the component through its supplier when it is first asked. onCreate
 * calls inject, which casts that component to AvtApplicationInjector and fills AvtApplication's
 * fields before super.onCreate runs.
 */
package io.avt;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AvtApplication extends Application implements GeneratedComponentManager<Object> {

    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application itself is handed to the graph as its application context.
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_AvtApplication.this)).build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call does nothing, and an injection
            // that throws is not retried.
            injected = true;
            ((AvtApplicationInjector) generatedComponent()).injectApplication(UnsafeCasts.<AvtApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
