/*
 * Defines the child component that survives activity recreation and sits between
 * ApplicationComponent and MainActivitySubcomponent. Its modules make MainActivitySubcomponent and
 * ViewSubcomponent its children, and they bind Hilt's retained-lifecycle and SavedStateHandle
 * support. A parent creates an instance through the Builder.
 */
package io.avt;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implementing ActivityComponentBuilderEntryPoint lets Hilt's ActivityComponentManager get the
 * activity-level builder from this component.
 */
@Subcomponent(
        modules = {
                MainActivitySubcomponentModule.class,
                ViewSubcomponentModule.class,
                HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                HiltWrapper_SavedStateHandleModule.class
        }
)
public abstract class ActivityRetainedSubcomponent implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder {
    ActivityRetainedSubcomponent build();
  }
}
