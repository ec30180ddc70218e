/*
 * Installed in ActivityRetainedSubcomponent, which makes MainActivitySubcomponent its child
 * component.
 */
package io.avt;

@dagger.Module(
        subcomponents = MainActivitySubcomponent.class
)
interface MainActivitySubcomponentModule {
}
