/*
 * Delivers a SettingsRepository to Dagger by resolving a SynchronizationUnit and passing it to
 * PresentationModule.provideSettingsRepository; the static proxy refuses a null result.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.SynchronizationUnit;
import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideSettingsRepository$presentation_flavorProdHmsReleaseFactory implements Factory<SettingsRepository> {
    private final PresentationModule module;
    /**
     * Kept as a Provider, so the SynchronizationUnit is fetched only when get() runs, once per
     * call.
     */
    private final Provider<SynchronizationUnit> unitProvider;

    public PresentationModule_ProvideSettingsRepository$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<SynchronizationUnit> unitProvider) {
        this.module = module;
        this.unitProvider = unitProvider;
    }

    /**
     * No repository is stored here; each call goes through the module again with a freshly
     * resolved unit.
     */
    @Override
    public SettingsRepository get() {
        return proxyProvideSettingsRepository(module, unitProvider.get());
    }

    public static PresentationModule_ProvideSettingsRepository$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<SynchronizationUnit> unitProvider) {
        return new PresentationModule_ProvideSettingsRepository$presentation_flavorProdHmsReleaseFactory(module,
                unitProvider);
    }

    /**
     * Static so it can be called with a unit already in hand; a null from the module throws a
     * NullPointerException.
     */
    public static SettingsRepository proxyProvideSettingsRepository(final PresentationModule instance,
            final SynchronizationUnit unit) {
        return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(unit));
    }
}
