/*
 * Installed in ActivityRetainedSubcomponent, which makes ViewSubcomponent its child component.
 */
package io.avt;

@dagger.Module(
        subcomponents = ViewSubcomponent.class
)
interface ViewSubcomponentModule {
}
