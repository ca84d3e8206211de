/*
 * Supplies an AnalyticsProtocol for Dagger by resolving an AnalyticsManager and passing it to
 * PresentationModule.provideTransferAnalyticsProtocol via the static proxy, which rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.protocols.analytics.AnalyticsProtocol;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideTransfersAnalyticsProtocolFactory implements Factory<AnalyticsProtocol> {
    private final PresentationModule module;
    /**
     * Resolved on every get(), never at construction.
     */
    private final Provider<AnalyticsManager> managerProvider;

    public PresentationModule_ProvideTransfersAnalyticsProtocolFactory(final PresentationModule module,
            Provider<AnalyticsManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    /**
     * No result is kept here; each call runs the module method with a freshly resolved manager.
     */
    @Override
    public AnalyticsProtocol get() {
        return proxyProvideTransfersAnalyticsProtocol(module, managerProvider.get());
    }

    public static PresentationModule_ProvideTransfersAnalyticsProtocolFactory create(final PresentationModule module,
            Provider<AnalyticsManager> managerProvider) {
        return new PresentationModule_ProvideTransfersAnalyticsProtocolFactory(module, managerProvider);
    }

    /**
     * Factory and proxy say Transfers while the module method says Transfer; the proxy must use
     * the module's exact spelling, so renames on either side need matching. A null return becomes
     * a NullPointerException.
     */
    public static AnalyticsProtocol proxyProvideTransfersAnalyticsProtocol(final PresentationModule instance,
            final AnalyticsManager manager) {
        return Preconditions.checkNotNullFromProvides(instance.provideTransferAnalyticsProtocol(manager));
    }
}
