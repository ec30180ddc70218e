/*
 * Activity-level child component that can inject MainActivity because it implements
 * MainActivityInjector. It also supplies the entry points that Hilt's activity view-model factory
 * reads. Its modules make ViewModelSubcomponent and FragmentSubcomponent its children and bind
 * Hilt's activity-level defaults.
 */
package io.avt;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Dropping MainActivityInjector from the supertypes breaks the cast in Hilt_MainActivity.inject.
 */
@Subcomponent(
        modules = {
                ViewModelSubcomponentModule.class,
                FragmentSubcomponentModule.class,
                HiltWrapper_ActivityModule.class,
                HiltWrapper_DefaultViewModelFactories_ActivityModule.class
        }
)
public abstract class MainActivitySubcomponent implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent,
        MainActivityInjector {
  @Subcomponent.Builder
  public interface Builder {
    MainActivitySubcomponent build();
  }
}
