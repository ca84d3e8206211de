/*
 * Dagger factory for GetTrackedGeofencesToShowByPostalCode: get() draws the repository, geofence
 * helper and Rx use-case dependencies from their providers and constructs a new use case each
 * time, whose postal code still has to be set by the caller.
 */
package ru.welreza.feature.geofences.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.feature.geofences.repository.GeofenceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTrackedGeofencesToShowByPostalCode_Factory implements Factory<GetTrackedGeofencesToShowByPostalCode> {
    /**
     * Unlike the other factories these fields are not final, though nothing in this class
     * reassigns them after the constructor.
     */
    private Provider<BaseRxUseCaseDeps> depsProvider;
    private Provider<GeofenceHelper> helperProvider;
    private Provider<GeofenceRepository> repositoryProvider;

    public GetTrackedGeofencesToShowByPostalCode_Factory(Provider<GeofenceRepository> repositoryProvider, Provider<GeofenceHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.depsProvider = depsProvider;
    }

    public static GetTrackedGeofencesToShowByPostalCode_Factory create(Provider<GeofenceRepository> repositoryProvider, Provider<GeofenceHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
        return new GetTrackedGeofencesToShowByPostalCode_Factory(repositoryProvider, helperProvider, depsProvider);
    }

    @Override
    public GetTrackedGeofencesToShowByPostalCode get() {
        // A fresh instance per call matters because the postal code lives in the use case, so two
        // callers sharing one instance would overwrite each other's code.
        return newInstance(this.repositoryProvider.get(), this.helperProvider.get(), this.depsProvider.get());
    }

    public static GetTrackedGeofencesToShowByPostalCode newInstance(GeofenceRepository geofenceRepository, GeofenceHelper geofenceHelper, BaseRxUseCaseDeps baseRxUseCaseDeps) {
        return new GetTrackedGeofencesToShowByPostalCode(geofenceRepository, geofenceHelper, baseRxUseCaseDeps);
    }
}
