/*
 * Supplies the Scheduler from PresentationModule.provideMainThreadScheduler as a Dagger Factory,
 * routing get() through the static proxy so the null check sits in one place.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideMainThreadScheduler$presentation_flavorProdHmsReleaseFactory implements Factory<Scheduler> {
    private final PresentationModule module;

    public PresentationModule_ProvideMainThreadScheduler$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module) {
        this.module = module;
    }

    /**
     * Each call reaches the module again; this class stores no scheduler of its own.
     */
    @Override
    public Scheduler get() {
        return proxyProvideMainThreadScheduler(module);
    }

    public static PresentationModule_ProvideMainThreadScheduler$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module) {
        return new PresentationModule_ProvideMainThreadScheduler$presentation_flavorProdHmsReleaseFactory(module);
    }

    /**
     * Throws NullPointerException instead of returning null, so a module method that yields null
     * fails at injection time.
     */
    public static Scheduler proxyProvideMainThreadScheduler(final PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainThreadScheduler());
    }
}
