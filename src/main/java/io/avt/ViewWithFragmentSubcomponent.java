package io.avt;

import dagger.Subcomponent;

/**
 * Has no bindings of its own. It is a child of ViewModelSubcomponent through
 * ViewWithFragmentSubcomponentModule.
 */
@Subcomponent
public abstract class ViewWithFragmentSubcomponent implements kd.a_2 {
}
