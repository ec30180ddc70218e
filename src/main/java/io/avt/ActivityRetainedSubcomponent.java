package io.avt;

import app.developer.DeveloperActivityRetainedModule;
import app.example.ExampleActivityRetainedModule;
import app.expression.ExpressionActivityRetainedModule;
import app.imports.ImportActivityRetainedModule;
import app.lexeme.LexemeActivityRetainedModule;
import app.lexeme2.Lexeme2ActivityRetainedModule;
import app.misc.MiscActivityRetainedModule;
import app.onboarding.OnboardingActivityRetainedModule;
import app.remote.RemoteActivityRetainedModule;
import app.settings.SettingsActivityRetainedModule;
import app.viewbinding.ViewBindingActivityRetainedModule;
import dagger.Subcomponent;

import ui.main.MainActivityRetainedModule;

/**
 * Each feature package adds its retained-scope module here. A module left out of this list makes
 * its bindings unavailable to the activity subtree, and Dagger then fails at build time with a
 * missing binding. MainActivitySubcomponentModule and ViewSubcomponentModule make the activity and
 * view components children of this one.
 */
@Subcomponent(
        modules = {
                MainActivitySubcomponentModule.class,
                ViewSubcomponentModule.class,
                DeveloperActivityRetainedModule.class,
                ExpressionActivityRetainedModule.class,
                gd.g_2.class,
                gd.h_2.class,
                ImportActivityRetainedModule.class,
                Lexeme2ActivityRetainedModule.class,
                MainActivityRetainedModule.class,
                OnboardingActivityRetainedModule.class,
                RemoteActivityRetainedModule.class,
                ViewBindingActivityRetainedModule.class,
                LexemeActivityRetainedModule.class,
                ExampleActivityRetainedModule.class,
                MiscActivityRetainedModule.class,
                SettingsActivityRetainedModule.class
        }
)
public abstract class ActivityRetainedSubcomponent implements
        bd.b_2,
        gd.a_2.a_3,
        gd.b_2.d_2,
        kd.a_2 {
}
