package io.avt;

import dagger.Subcomponent;

/**
 * Activity-level component. Because it implements MainActivityInjector, it can set MainActivity
 * fields. ViewModel, fragment and view subcomponents hang below it.
 */
@Subcomponent(
        modules = {
                ViewModelSubcomponentModule.class,
                FragmentSubcomponentModule.class,
                hd.e_2.class,
                fd.e_2.class
        }
)
public abstract class MainActivitySubcomponent implements bd.a_2,
        fd.a_2.a_3,
        fd.f_2,
        kd.a_2,
        MainActivityInjector {
}
