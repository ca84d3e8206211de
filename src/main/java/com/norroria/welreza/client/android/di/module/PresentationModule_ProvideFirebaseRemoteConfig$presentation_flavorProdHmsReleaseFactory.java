/*
 * Supplies a FirebaseRemoteConfig by calling PresentationModule.provideRemoteConfig and checking
 * the result for null.
 */
package com.norroria.welreza.client.android.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresentationModule_ProvideFirebaseRemoteConfig$presentation_flavorProdHmsReleaseFactory implements Factory<FirebaseRemoteConfig> {
    private PresentationModule module;

    @Override
    public FirebaseRemoteConfig get() {
        return provideFirebaseRemoteConfig(module);
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig(PresentationModule instance) {
        // The static method works on any PresentationModule passed in, so it can be called without
        // going through get(). A null result from provideRemoteConfig throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
    }
}
