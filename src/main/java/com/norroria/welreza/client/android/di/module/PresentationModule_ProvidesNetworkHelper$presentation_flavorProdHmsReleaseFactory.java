/*
 * Gives Dagger a NetworkHelper by handing a Context from its provider to
 * PresentationModule.provideNetworkHelper, with the static proxy rejecting a null result.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory implements Factory<NetworkHelper> {
    private final PresentationModule module;
    /**
     * Fetched lazily: the Context is taken from this provider each time get() runs.
     */
    private final Provider<Context> contextProvider;

    public PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call invokes the module again; no helper is stored here.
     */
    @Override
    public NetworkHelper get() {
        return proxyProvidesNetworkHelper(module, contextProvider.get());
    }

    public static PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<Context> contextProvider) {
        return new PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory(module,
                contextProvider);
    }

    /**
     * The proxy name uses Provides while the module method is provideNetworkHelper, so the proxy
     * must track the module's name. Throws NullPointerException if the module returns null.
     */
    public static NetworkHelper proxyProvidesNetworkHelper(final PresentationModule instance,
            final Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkHelper(context));
    }
}
