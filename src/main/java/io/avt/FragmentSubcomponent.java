/*
 * Empty child component under MainActivitySubcomponent that declares no modules of its own;
 * instances come from its Builder.
 */
package io.avt;

import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class FragmentSubcomponent implements GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder {
    FragmentSubcomponent build();
  }
}
