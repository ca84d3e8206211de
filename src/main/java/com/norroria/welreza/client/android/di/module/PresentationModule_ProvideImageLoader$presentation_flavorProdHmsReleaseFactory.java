/*
 * Gives Dagger a Factory for GlideImageLoader that calls PresentationModule.createGlideImageLoader
 * on the module it was built with. get() forwards to the static proxy, which null-checks what the
 * module returns.
 */
package com.norroria.welreza.client.android.di.module;

import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideImageLoader$presentation_flavorProdHmsReleaseFactory implements Factory<GlideImageLoader> {
    private final PresentationModule module;

    public PresentationModule_ProvideImageLoader$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module) {
        this.module = module;
    }

    /**
     * Keeps no instance between calls, so every get() runs the module method again.
     */
    @Override
    public GlideImageLoader get() {
        return proxyProvideImageLoader(module);
    }

    public static PresentationModule_ProvideImageLoader$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module) {
        return new PresentationModule_ProvideImageLoader$presentation_flavorProdHmsReleaseFactory(module);
    }

    /**
     * A null from createGlideImageLoader becomes a NullPointerException here rather than reaching
     * the caller.
     */
    public static GlideImageLoader proxyProvideImageLoader(final PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createGlideImageLoader());
    }
}
