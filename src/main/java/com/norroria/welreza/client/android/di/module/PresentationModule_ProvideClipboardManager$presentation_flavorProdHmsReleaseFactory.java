/*
 * Provides the Android ClipboardManager by passing a Context from its provider to
 * PresentationModule.provideClipboardManager. get() resolves the Context on each call and routes
 * through the static provideClipboardManager, which rejects a null result.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideClipboardManager$presentation_flavorProdHmsReleaseFactory implements Factory<ClipboardManager> {
    private final PresentationModule module;

    /**
     * The Context the module uses to obtain the clipboard manager; it is requested only when get()
     * runs, not at construction.
     */
    private final Provider<Context> contextProvider;

    public PresentationModule_ProvideClipboardManager$presentation_flavorProdHmsReleaseFactory(
            PresentationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardManager get() {
        return provideClipboardManager(module, contextProvider.get());
    }

    public static PresentationModule_ProvideClipboardManager$presentation_flavorProdHmsReleaseFactory create(
            PresentationModule module, Provider<Context> contextProvider) {
        return new PresentationModule_ProvideClipboardManager$presentation_flavorProdHmsReleaseFactory(module, contextProvider);
    }

    public static ClipboardManager provideClipboardManager(PresentationModule instance,
            Context context) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of passing null to the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideClipboardManager(context));
    }
}
