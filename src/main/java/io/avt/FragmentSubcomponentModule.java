/*
 * Installed in MainActivitySubcomponent, which makes FragmentSubcomponent its child component.
 */
package io.avt;

@dagger.Module(
        subcomponents = FragmentSubcomponent.class
)
interface FragmentSubcomponentModule {
}
