/*
 * Child of MainActivitySubcomponent with no entry points of its own; its one module makes
 * ViewWithFragmentSubcomponent its child.
 */
package io.avt;

import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
        modules = {
                ViewWithFragmentSubcomponentModule.class
        }
)
public abstract class ViewModelSubcomponent implements GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder {
    ViewModelSubcomponent build();
  }
}
