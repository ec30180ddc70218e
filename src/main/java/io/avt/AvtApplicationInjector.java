package io.avt;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Any component that extends SingletonComponent must provide injectApplication.
 * ApplicationComponent does.
 */
@InstallIn(SingletonComponent.class)
public interface AvtApplicationInjector {

    void injectApplication(AvtApplication app);
}
