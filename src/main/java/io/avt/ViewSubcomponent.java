package io.avt;

import dagger.Subcomponent;

import app.developer.DeveloperViewModule;
import app.example.ExampleViewModule;
import app.expression.ExpressionViewModule;
import app.imports.ImportViewModule;
import app.lexeme.LexemeViewModule;
import app.lexeme2.Lexeme2ViewModule;
import app.misc.MiscViewModule;
import app.onboarding.OnboardingViewModule;
import app.remote.RemoteViewModule;
import app.settings.SettingsViewModule;
import app.viewbinding.ViewBindingViewModule;

import ui.main.MainViewModule;

/**
 * Each feature package adds its view-scoped module here. The component is a child of
 * ActivityRetainedSubcomponent. A feature view module left out of this list is never visible to
 * views, and the build fails on any binding it alone supplies.
 */
@Subcomponent(
        modules = {
                DeveloperViewModule.class,
                ExpressionViewModule.class,
                fd.g_2.class,
                ImportViewModule.class,
                Lexeme2ViewModule.class,
                MainViewModule.class,
                OnboardingViewModule.class,
                RemoteViewModule.class,
                ViewBindingViewModule.class,
                LexemeViewModule.class,
                ExampleViewModule.class,
                MiscViewModule.class,
                SettingsViewModule.class
        }
)
public abstract class ViewSubcomponent implements
        bd.d_2,
        fd.c_2.d_2,
        kd.a_2 {
}
