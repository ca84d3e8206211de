/*
 * Builds the module's objects. Storage and settings are made once in the constructor, and the
 * analytics configuration is made lazily on first use. Every other method builds a new object on
 * each call. The ad API and Android Context are fetched from ServiceLocator.getSdk() on each call,
 * so those factories need that registry populated before they run.
 */
package ru.elsator;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class AppComponentsImpl implements AppComponents {

    @NotNull
    private final AdStorage storage;

    @NotNull
    private final Settings2 settings;

    @NotNull
    private final Lazy analyticsLazy;

    /**
     * Passed unchanged to every AdRequester that createAdsService builds.
     */
    final String appKey;


    public AppComponentsImpl(
            String appKey) {
        this.appKey = appKey;
        // Storage gets its own AdResponseMapper here, because createDiagnostics returns a new
        // mapper on every call.
        storage = new AdResponseHandler(createDiagnostics());
        settings = new MediationLoader();
        // DefaultFactory.INSTANCE runs only when getAnalytics first reads the value, and Kotlin's
        // default lazy synchronizes that first initialisation.
        analyticsLazy = LazyKt.lazy(DefaultFactory.INSTANCE);
    }

    @Override
    @NotNull
    public AdRenderer getSessionFactory() {
        // Each call builds a new loader but shares the single storage and settings instances; the
        // casts require createAdsService to return an AdDataSource and getSettings to return a
        // MediationLoader.
        return new AdsLoaderImpl((AdDataSource) createAdsService(),
                getStorage(),
                (MediationLoader) getSettings());
    }

    @Override
    @NotNull
    public AdStorage getStorage() {
        return storage;
    }

    @Override
    @NotNull
    public Settings2 getSettings() {
        return settings;
    }

    @Override
    @NotNull
    public AdActivityConfig getAnalytics() {
        // The cast is needed because the Lazy field is declared raw.
        return (AdActivityConfig) analyticsLazy.getValue();
    }

    @Override
    @NotNull
    public AdEventReporter createResponseHandler() {
        return new AdEventReporter();
    }

    @Override
    @NotNull
    public EventSink createTrackerSink() {
        return new EventSender((AdApi) ServiceLocator.getSdk().get(Reflection.getOrCreateKotlinClass(AdApi.class)));
    }

    @Override
    @NotNull
    public ColorSource createEventRecorder() {
        return new ApiHolder((AdApi) ServiceLocator.getSdk().get(Reflection.getOrCreateKotlinClass(AdApi.class)));
    }

    @Override
    @NotNull
    public AnalyticsSink createAdsService() {
        return new AdRequester(
                (Context) ServiceLocator.getSdk().get(Reflection.getOrCreateKotlinClass(Context.class)),
                (AdApi) ServiceLocator.getSdk().get(Reflection.getOrCreateKotlinClass(AdApi.class)),
                appKey);
    }

    @Override
    @NotNull
    public AdResponseMapper createDiagnostics() {
        return new AdResponseMapper();
    }
}
