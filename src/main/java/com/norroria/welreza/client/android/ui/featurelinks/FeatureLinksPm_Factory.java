/*
 * Builds FeatureLinksPm instances for dependency injection. It holds one provider per constructor
 * dependency, and on each get() it takes a value from every provider and passes them to the
 * FeatureLinksPm constructor. Nothing is cached here, so each get() returns a new instance and
 * asks every provider again. Whether dependencies are shared depends on what the providers
 * themselves return. create and the constructor take the providers in the same order as
 * FeatureLinksPm's constructor parameters; the fields are only declared alphabetically.
 */
package com.norroria.welreza.client.android.ui.featurelinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeatureLinksPm_Factory implements Factory<FeatureLinksPm> {
    /**
     * These are raw providers, and get() casts each returned object to its dependency type, so a
     * provider yielding the wrong type fails with ClassCastException only when get() runs.
     */
    private Provider analyticsManagerProvider;
    private Provider electronicPowerOfAttorneyRepositoryProvider;
    private Provider getCachedUserProvider;
    private Provider networkStateManagerProvider;
    private Provider remoteConfigPreferencesProvider;
    private Provider stringProviderProvider;
    private Provider userExperiencePreferencesProvider;

    /**
     * Parameter order matches newInstance and the FeatureLinksPm constructor, not the field order.
     * Swapping two providers would still compile but would fail at the casts in get().
     */
    public FeatureLinksPm_Factory(Provider remoteConfigPreferencesProvider, Provider userExperiencePreferencesProvider, Provider getCachedUserProvider, Provider electronicPowerOfAttorneyRepositoryProvider, Provider stringProviderProvider, Provider analyticsManagerProvider, Provider networkStateManagerProvider) {
        this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
        this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
        this.getCachedUserProvider = getCachedUserProvider;
        this.electronicPowerOfAttorneyRepositoryProvider = electronicPowerOfAttorneyRepositoryProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
    }

    public static FeatureLinksPm_Factory create(Provider remoteConfigPreferencesProvider, Provider userExperiencePreferencesProvider, Provider getCachedUserProvider, Provider electronicPowerOfAttorneyRepositoryProvider, Provider stringProviderProvider, Provider analyticsManagerProvider, Provider networkStateManagerProvider) {
        return new FeatureLinksPm_Factory(remoteConfigPreferencesProvider, userExperiencePreferencesProvider, getCachedUserProvider, electronicPowerOfAttorneyRepositoryProvider, stringProviderProvider, analyticsManagerProvider, networkStateManagerProvider);
    }

    /**
     * Lets a caller that already holds the seven dependencies build the presentation model without
     * providers; get() goes through it as well.
     */
    public static FeatureLinksPm newInstance(RemoteConfigPreferences remoteConfigPreferences, UserExperiencePreferences userExperiencePreferences, GetCachedUser getCachedUser, ElectronicPowerOfAttorneyRepository electronicPowerOfAttorneyRepository, StringProvider stringProvider, AnalyticsManager analyticsManager, NetworkStateManager networkStateManager) {
        return new FeatureLinksPm(remoteConfigPreferences, userExperiencePreferences, getCachedUser, electronicPowerOfAttorneyRepository, stringProvider, analyticsManager, networkStateManager);
    }

    @Override
    public FeatureLinksPm get() {
        // Providers are read left to right in constructor order, with one get() each, giving a
        // fresh FeatureLinksPm per call.
        return newInstance((RemoteConfigPreferences) this.remoteConfigPreferencesProvider.get(), (UserExperiencePreferences) this.userExperiencePreferencesProvider.get(), (GetCachedUser) this.getCachedUserProvider.get(), (ElectronicPowerOfAttorneyRepository) this.electronicPowerOfAttorneyRepositoryProvider.get(), (StringProvider) this.stringProviderProvider.get(), (AnalyticsManager) this.analyticsManagerProvider.get(), (NetworkStateManager) this.networkStateManagerProvider.get());
    }
}
