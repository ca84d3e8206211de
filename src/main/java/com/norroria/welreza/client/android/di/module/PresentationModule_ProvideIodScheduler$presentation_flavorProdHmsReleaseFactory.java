/*
 * Exposes the Scheduler built by PresentationModule.provideIoScheduler as a Dagger Factory; get()
 * passes the stored module to the static proxy, which rejects a null scheduler.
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
public final class PresentationModule_ProvideIodScheduler$presentation_flavorProdHmsReleaseFactory implements Factory<Scheduler> {
    private final PresentationModule module;

    public PresentationModule_ProvideIodScheduler$presentation_flavorProdHmsReleaseFactory(
            final PresentationModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached here, so each call asks the module afresh; any reuse of one scheduler
     * depends on the module method itself.
     */
    @Override
    public Scheduler get() {
        return proxyProvideIodScheduler(module);
    }

    public static PresentationModule_ProvideIodScheduler$presentation_flavorProdHmsReleaseFactory create(
            final PresentationModule module) {
        return new PresentationModule_ProvideIodScheduler$presentation_flavorProdHmsReleaseFactory(module);
    }

    /**
     * Calls provideIoScheduler, not a method spelled like this factory's name, so a rename in the
     * module must be mirrored here.
     */
    public static Scheduler proxyProvideIodScheduler(final PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
    }
}
