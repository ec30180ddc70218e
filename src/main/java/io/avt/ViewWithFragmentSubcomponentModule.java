/*
 * Installed in ViewModelSubcomponent, which makes ViewWithFragmentSubcomponent its child
 * component.
 */
package io.avt;

@dagger.Module(
        subcomponents = ViewWithFragmentSubcomponent.class
)
interface ViewWithFragmentSubcomponentModule {
}
