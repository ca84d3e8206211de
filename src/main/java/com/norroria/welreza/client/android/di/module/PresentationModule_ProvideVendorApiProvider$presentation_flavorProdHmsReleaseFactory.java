/*
 * Provides a VendorServicesApiProvider to Dagger by passing a Context, resolved at each get(),
 * into PresentationModule.provideVendorServicesApiProvider; the static proxy null-checks the
 * result.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.VendorServicesApiProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory implements Factory<VendorServicesApiProvider> {
    private final PresentationModule module;
    /**
     * A Provider, not a Context, so resolution waits until get() and happens once per call.
     */
    private final Provider<Context> contextProvider;

    public PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Returns whatever the module builds on this call; nothing is cached in the factory.
     */
    @Override
    public VendorServicesApiProvider get() {
        return proxyProvideVendorApiProvider(module, contextProvider.get());
    }

    public static PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<Context> contextProvider) {
        return new PresentationModule_ProvideVendorApiProvider$presentation_flavorProdHmsReleaseFactory(module,
                contextProvider);
    }

    /**
     * Named ProvideVendorApiProvider but calls provideVendorServicesApiProvider, so a rename of
     * the module method must be made here too; a null from it throws a NullPointerException.
     */
    public static VendorServicesApiProvider proxyProvideVendorApiProvider(final PresentationModule instance,
            final Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideVendorServicesApiProvider(context));
    }
}
