/*
 * Supplies a GlideImageLoader by calling PresentationModule.provideGlideImageLoader, which needs
 * no other dependency, through the static provideChatImageLoader.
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
public final class PresentationModule_ProvideChatImageLoader$presentation_flavorProdHmsReleaseFactory implements Factory<GlideImageLoader> {
    private PresentationModule module;

    public PresentationModule_ProvideChatImageLoader$presentation_flavorProdHmsReleaseFactory(PresentationModule module) {
        this.module = module;
    }

    @Override
    public GlideImageLoader get() {
        // Every call reaches the module again, and checkNotNullFromProvides throws if the module
        // returns null, so callers never get a null loader.
        return provideChatImageLoader(module);
    }

    public static GlideImageLoader provideChatImageLoader(PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGlideImageLoader());
    }
}
