/*
 * Produces a ShortcutHelper for Dagger by handing a Context, resolved at each get(), to
 * PresentationModule.provideShortcutHelper; the static proxy null-checks what comes back.
 */
package com.norroria.welreza.client.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.ShortcutHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory implements Factory<ShortcutHelper> {
    private final PresentationModule module;
    /**
     * Holds a Provider rather than a Context, so no Context is fetched until get() is called.
     */
    private final Provider<Context> contextProvider;

    public PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves the Context first; if that provider throws, provideShortcutHelper is never reached.
     */
    @Override
    public ShortcutHelper get() {
        return proxyProvideShortcutHelper(module, contextProvider.get());
    }

    public static PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module, Provider<Context> contextProvider) {
        return new PresentationModule_ProvideShortcutHelper$presentation_flavorProdHmsReleaseFactory(module,
                contextProvider);
    }

    /**
     * Callers with a Context can use this directly; it throws NullPointerException when the module
     * returns null.
     */
    public static ShortcutHelper proxyProvideShortcutHelper(final PresentationModule instance,
            final Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideShortcutHelper(context));
    }
}
