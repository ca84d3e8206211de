/*
 * Builds the GuaranteedDeliveryHelper binding from an Android Context, an HttpClientRetrofit and
 * an SSLContext, each taken from its own provider and passed to
 * PresentationModule.provideGuaranteedDeliveryHelper. get() resolves the three inputs in argument
 * order and delegates to the static provideGuaranteedDeliveryHelper, which throws if the module
 * yields null. create wraps the same four values in a new factory.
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

import ru.welreza.android.data.http.client.HttpClientRetrofit;
import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory implements Factory<GuaranteedDeliveryHelper> {
    private final PresentationModule module;

    /**
     * Supplies the Context passed to the module; it is resolved only when get() runs.
     */
    private final Provider<Context> contextProvider;

    private final Provider<HttpClientRetrofit> retrofitProvider;

    /**
     * The same type that NetworkModule.createSslContext returns; this factory only consumes it and
     * never builds one itself.
     */
    private final Provider<SSLContext> sslContextProvider;

    public PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory(
            PresentationModule module, Provider<Context> contextProvider,
            Provider<HttpClientRetrofit> retrofitProvider,
            Provider<SSLContext> sslContextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.retrofitProvider = retrofitProvider;
        this.sslContextProvider = sslContextProvider;
    }

    @Override
    public GuaranteedDeliveryHelper get() {
        // Context is requested first, then HttpClientRetrofit, then SSLContext. Nothing is cached,
        // so each call asks the module for a helper again.
        return provideGuaranteedDeliveryHelper(module, contextProvider.get(), retrofitProvider.get(), sslContextProvider.get());
    }

    public static PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory create(
            PresentationModule module, Provider<Context> contextProvider,
            Provider<HttpClientRetrofit> retrofitProvider,
            Provider<SSLContext> sslContextProvider) {
        return new PresentationModule_ProvideGuaranteedDeliveryHelper$presentation_flavorProdHmsReleaseFactory(module, contextProvider, retrofitProvider, sslContextProvider);
    }

    public static GuaranteedDeliveryHelper provideGuaranteedDeliveryHelper(
            PresentationModule instance, Context context, HttpClientRetrofit retrofit,
            SSLContext sslContext) {
        // checkNotNullFromProvides throws NullPointerException on a null helper, so injection
        // sites never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideGuaranteedDeliveryHelper(context, retrofit, sslContext));
    }
}
