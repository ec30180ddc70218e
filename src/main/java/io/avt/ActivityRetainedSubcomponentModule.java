/*
 * Installed in ApplicationComponent, which makes ActivityRetainedSubcomponent its child component.
 */
package io.avt;

@dagger.Module(
        subcomponents = ActivityRetainedSubcomponent.class
)
interface ActivityRetainedSubcomponentModule {
}
