/*
 * Supplies an OkHttp Interceptor by calling PresentationModule.provideNullInterceptor through the
 * static provideExtInterceptor.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideExtInterceptorFactory implements Factory<Interceptor> {
    private final PresentationModule module;

    public PresentationModule_ProvideExtInterceptorFactory(PresentationModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideExtInterceptor(module);
    }

    public static PresentationModule_ProvideExtInterceptorFactory create(PresentationModule module) {
        return new PresentationModule_ProvideExtInterceptorFactory(module);
    }

    public static Interceptor provideExtInterceptor(PresentationModule instance) {
        // Unlike the sibling factories, this returns the module's result without
        // checkNotNullFromProvides, so whatever provideNullInterceptor returns, null included,
        // reaches the caller unchanged.
        return instance.provideNullInterceptor();
    }
}
