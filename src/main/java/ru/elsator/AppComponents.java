/*
 * Lists the objects the application module offers: getters for storage, settings and analytics
 * configuration, and create methods for a reporter, sinks, an ads service and a response mapper.
 * AppComponentsImpl implements it.
 */
package ru.elsator;

import org.jetbrains.annotations.NotNull;

public interface AppComponents extends DiModule {

    @NotNull
    AdRenderer getSessionFactory();

    @NotNull
    AdStorage getStorage();

    @NotNull
    Settings2 getSettings();

    @NotNull
    AdActivityConfig getAnalytics();

    @NotNull
    AdEventReporter createResponseHandler();

    @NotNull
    EventSink createTrackerSink();

    @NotNull
    ColorSource createEventRecorder();

    @NotNull
    AnalyticsSink createAdsService();

    @NotNull
    AdResponseMapper createDiagnostics();
}
