/*
 * Assembles an OpenIdService for Dagger from five dependencies: a Context, an SSLContext,
 * RemoteConfigPreferencesImpl, a CrashlyticsManager and a LoginRepository. Each comes from its own
 * provider when get() runs and is passed in that order to PresentationModule.provideOpenIdService
 * through the static proxy, which null-checks the result. Constructor, create and proxy all list
 * the dependencies in the same order, and that order must match the module method's parameters.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.net.ssl.SSLContext;

import ru.welreza.android.data.sp.appconfig.RemoteConfigPreferencesImpl;
import ru.welreza.android.domain.auth.OpenIdService;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.repository.LoginRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory implements Factory<OpenIdService> {
    private final PresentationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SSLContext> sslContextProvider;
    /**
     * Typed to the concrete RemoteConfigPreferencesImpl, so the binding consumed is that class
     * rather than an interface.
     */
    private final Provider<RemoteConfigPreferencesImpl> remoteConfigProvider;
    private final Provider<CrashlyticsManager> crashlyticsProvider;
    private final Provider<LoginRepository> loginRepositoryProvider;

    public PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<Context> contextProvider,
            Provider<SSLContext> sslContextProvider, Provider<RemoteConfigPreferencesImpl> remoteConfigProvider,
            Provider<CrashlyticsManager> crashlyticsProvider, Provider<LoginRepository> loginRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sslContextProvider = sslContextProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    /**
     * All five providers are resolved on every call, left to right; an exception from one stops
     * the later ones and skips the module call.
     */
    @Override
    public OpenIdService get() {
        return proxyProvideOpenIdHelper(module, contextProvider.get(), sslContextProvider.get(),
                remoteConfigProvider.get(), crashlyticsProvider.get(), loginRepositoryProvider.get());
    }

    /**
     * Passes arguments in the constructor's order, so adding a dependency means changing both
     * signatures together.
     */
    public static PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<Context> contextProvider,
            Provider<SSLContext> sslContextProvider, Provider<RemoteConfigPreferencesImpl> remoteConfigProvider,
            Provider<CrashlyticsManager> crashlyticsProvider, Provider<LoginRepository> loginRepositoryProvider) {
        return new PresentationModule_ProvideOpenIdHelper$presentation_flavorProdHmsReleaseFactory(module,
                contextProvider, sslContextProvider, remoteConfigProvider, crashlyticsProvider,
                loginRepositoryProvider);
    }

    /**
     * Named after OpenIdHelper but calls provideOpenIdService and returns OpenIdService; keep both
     * in step if the module method is renamed.
     */
    public static OpenIdService proxyProvideOpenIdHelper(final PresentationModule instance, final Context context,
            final SSLContext sslContext, final RemoteConfigPreferencesImpl remoteConfig,
            final CrashlyticsManager crashlyticsManager, final LoginRepository loginRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideOpenIdService(context, sslContext, remoteConfig, crashlyticsManager,
                loginRepository));
    }
}
