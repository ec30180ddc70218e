/*
 * Installed in MainActivitySubcomponent, which makes ViewModelSubcomponent its child component.
 */
package io.avt;

@dagger.Module(
        subcomponents = ViewModelSubcomponent.class
)
interface ViewModelSubcomponentModule {
}
