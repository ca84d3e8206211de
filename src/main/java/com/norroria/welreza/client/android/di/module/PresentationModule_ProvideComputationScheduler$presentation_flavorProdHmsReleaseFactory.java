/*
 * Supplies an RxJava Scheduler from PresentationModule.provideComputationScheduler, which takes no
 * arguments, so the factory holds only the module. get() and the static
 * provideComputationScheduler take the same path, and both throw if the module returns null.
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
public final class PresentationModule_ProvideComputationScheduler$presentation_flavorProdHmsReleaseFactory implements Factory<Scheduler> {
    private final PresentationModule module;

    public PresentationModule_ProvideComputationScheduler$presentation_flavorProdHmsReleaseFactory(
            PresentationModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        // The module method runs on every call; this class keeps no Scheduler between calls.
        return provideComputationScheduler(module);
    }

    public static PresentationModule_ProvideComputationScheduler$presentation_flavorProdHmsReleaseFactory create(
            PresentationModule module) {
        return new PresentationModule_ProvideComputationScheduler$presentation_flavorProdHmsReleaseFactory(module);
    }

    public static Scheduler provideComputationScheduler(PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
    }
}
