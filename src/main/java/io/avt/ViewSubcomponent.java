/*
 * Child of ActivityRetainedSubcomponent that acts as the view-model component. It implements
 * ViewModelComponent and the entry point HiltViewModelFactory uses to look up view-model
 * factories, and it binds those factories through Hilt's view-model module.
 */
package io.avt;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
        modules = {
                HiltWrapper_HiltViewModelFactory_ViewModelModule.class
        }
)
public abstract class ViewSubcomponent implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder {
    ViewSubcomponent build();
  }
}
