package io.avt;

import android.app.Application;

public abstract class Hilt_AvtApplication extends Application implements kd.b_2 {

    private boolean injected = false;

    private final gd.d_2 componentManager = new gd.d_2(new gd.f_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new hd.b_2(Hilt_AvtApplication.this)).build();
        }
    });

    public final gd.d_2 getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    /**
     * Runs at most once per instance. The flag is set before the injector call, so a second call
     * never injects the fields again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AvtApplicationInjector) c()).injectApplication((AvtApplication) kd.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so injected fields are already set when the base
        // onCreate and later lifecycle code run.
        inject();
        super.onCreate();
    }
}
