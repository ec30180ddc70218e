package io.avt;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MainActivity extends AppCompatActivity implements kd.b_2 {

    private volatile gd.a_2 activityComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private gd.i_2 savedStateHandleHolder;

    /**
     * The listener is registered in the constructor. It must be in place before the activity
     * receives its context, which happens during super.onCreate.
     */
    Hilt_MainActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                // Fields are injected as soon as a context is available, ahead of any subclass
                // code in onCreate.
                Hilt_MainActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking. The volatile field makes the published manager visible to every
     * thread, and the lock ensures only one manager is ever created.
     */
    public final gd.a_2 getComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected gd.a_2 createComponentManager() {
        return new gd.a_2(this);
    }

    /**
     * The flag guards against double injection if the context callback fires more than once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) c()).injectMainActivity((MainActivity) kd.d_2.a(this));
        }
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    private void initSavedStateHandle() {
        // Skipped when the application does not implement the same interface as this activity. The
        // holder then stays null.
        if (getApplication() instanceof kd.b_2) {
            savedStateHandleHolder = getComponentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fd.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so field injection through the context listener has already
        // happened.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null if initSavedStateHandle was skipped or onCreate never reached it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
