package analytics;

import dagger.internal.Preconditions;

/**
 * AnalyticsModule is an object, so no module instance is passed. Every call asks the module again;
 * sharing one tracker comes from the scoping around this call.
 */
public final class AnalyticsModule_ProvideAnalyticsFactory {

    private AnalyticsModule_ProvideAnalyticsFactory() {
    }

    public static AnalyticsTracker provideAnalytics() {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalytics());
    }
}
