package io.avt;

import dagger.hilt.InstallIn;

/**
 * Any component that extends bd.a_2 must provide injectMainActivity. MainActivitySubcomponent
 * does.
 */
@InstallIn(bd.a_2.class)
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
