/*
 * Builds a LocationManager for Dagger by passing a Context from its provider into
 * PresentationModule.provideLocationManager. The Context is fetched at each get(), not at
 * construction, and the static proxy throws if the module returns null.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideLocationManager$presentation_flavorProdHmsReleaseFactory implements Factory<LocationManager> {
    private final PresentationModule module;
    /**
     * Held as a Provider so the Context is resolved lazily, once per get() call.
     */
    private final Provider<Context> contextProvider;

    public PresentationModule_ProvideLocationManager$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationManager get() {
        return proxyProvideLocationManager(module, contextProvider.get());
    }

    public static PresentationModule_ProvideLocationManager$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<Context> contextProvider) {
        return new PresentationModule_ProvideLocationManager$presentation_flavorProdHmsReleaseFactory(module, contextProvider);
    }

    /**
     * Takes an already resolved Context, so callers that have one can skip the factory; a null
     * result ends in a NullPointerException.
     */
    public static LocationManager proxyProvideLocationManager(final PresentationModule instance,
            final Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
    }
}
