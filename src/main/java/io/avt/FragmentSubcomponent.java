package io.avt;

import dagger.Subcomponent;

/**
 * Has no bindings of its own. It is a child of MainActivitySubcomponent through
 * FragmentSubcomponentModule.
 */
@Subcomponent
public abstract class FragmentSubcomponent implements kd.a_2 {
}
