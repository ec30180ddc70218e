/*
 * Closed set of three onboarding steps, each a singleton object.
 */
package io.avt.presentation.onboarding

sealed interface OnboardingStep {

    object FirstStep : OnboardingStep
    object SecondStep : OnboardingStep
    object ThirdStep : OnboardingStep

}
