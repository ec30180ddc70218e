/*
 * Empty child component of ViewModelSubcomponent with no modules or entry points; instances come
 * from its Builder.
 */
package io.avt;

import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class ViewWithFragmentSubcomponent implements GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder {
    ViewWithFragmentSubcomponent build();
  }
}
