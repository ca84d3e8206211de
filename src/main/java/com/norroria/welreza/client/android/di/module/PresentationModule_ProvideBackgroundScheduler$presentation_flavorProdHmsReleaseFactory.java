/*
 * Supplies an RxJava Scheduler by calling PresentationModule.provideCachedThreadScheduler, which
 * takes no dependencies. get(), create and the static provideBackgroundScheduler all work through
 * the module object held in the single field.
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
public final class PresentationModule_ProvideBackgroundScheduler$presentation_flavorProdHmsReleaseFactory implements Factory<Scheduler> {
    private final PresentationModule module;

    public PresentationModule_ProvideBackgroundScheduler$presentation_flavorProdHmsReleaseFactory(
            PresentationModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideBackgroundScheduler(module);
    }

    public static PresentationModule_ProvideBackgroundScheduler$presentation_flavorProdHmsReleaseFactory create(
            PresentationModule module) {
        return new PresentationModule_ProvideBackgroundScheduler$presentation_flavorProdHmsReleaseFactory(module);
    }

    public static Scheduler provideBackgroundScheduler(PresentationModule instance) {
        // The Scheduler comes from provideCachedThreadScheduler, and checkNotNullFromProvides
        // throws NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(instance.provideCachedThreadScheduler());
    }
}
