/*
 * Installed in ApplicationComponent, which makes ServiceSubcomponent its child component.
 */
package io.avt;

@dagger.Module(
        subcomponents = ServiceSubcomponent.class
)
interface ServiceSubcomponentModule {
}
