package io.avt;

import dagger.hilt.InstallIn;

/**
 * Any component that extends jd.a_2 must provide injectApplication. ApplicationComponent does.
 */
@InstallIn(jd.a_2.class)
public interface AvtApplicationInjector {

    void injectApplication(AvtApplication app);
}
