package io.avt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Any component that extends ActivityComponent must provide injectMainActivity.
 * MainActivitySubcomponent does.
 */
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
