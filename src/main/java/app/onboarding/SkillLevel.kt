/*
 * Lists four skill level values, NOT_SELECTED among them, for onboarding.
 */
package app.onboarding

enum class SkillLevel { NOT_SELECTED, BEGINNER, INTERMEDIATE, ADVANCED }
