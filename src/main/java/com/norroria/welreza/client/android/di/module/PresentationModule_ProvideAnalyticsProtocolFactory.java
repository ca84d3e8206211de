/*
 * Supplies the AnalyticsProtocol binding by handing an AnalyticsManager from its provider to
 * PresentationModule.provideAnalyticsProtocol. get() and the static provideAnalyticsProtocol run
 * the same path, and the static one can be used without a factory object. Either way, a null
 * module result makes checkNotNullFromProvides throw.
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
public final class PresentationModule_ProvideAnalyticsProtocolFactory implements Factory<AnalyticsProtocol> {
    private final PresentationModule module;

    private final Provider<AnalyticsManager> managerProvider;

    public PresentationModule_ProvideAnalyticsProtocolFactory(PresentationModule module,
            Provider<AnalyticsManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public AnalyticsProtocol get() {
        // The manager is resolved from the provider each time, and the module method is called
        // again on every get().
        return provideAnalyticsProtocol(module, managerProvider.get());
    }

    public static PresentationModule_ProvideAnalyticsProtocolFactory create(PresentationModule module,
            Provider<AnalyticsManager> managerProvider) {
        return new PresentationModule_ProvideAnalyticsProtocolFactory(module, managerProvider);
    }

    public static AnalyticsProtocol provideAnalyticsProtocol(PresentationModule instance,
            AnalyticsManager manager) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsProtocol(manager));
    }
}
