/*
 * Dagger factory that assembles GetLocalAndRecentTrackedItem from seven providers. create and the
 * constructor only store the providers. get resolves every provider on each call and passes the
 * values to newInstance, which forwards them to the use case constructor, so every get yields a
 * new use case instance.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.observables.BarcodeObservable;
import ru.welreza.android.domain.usecase.observables.DistanceLocation;
import ru.welreza.android.domain.usecase.observables.GetTrackedItemObservable;
import ru.welreza.android.domain.usecase.observables.funcs.CalcDistanceFunc;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetLocalAndRecentTrackedItem_Factory implements Factory<GetLocalAndRecentTrackedItem> {
    /**
     * These fields are declared in a different order from the constructor parameters; the
     * constructor pairs them by name, not by position.
     */
    private Provider<TrackedItemsRepository> repositoryProvider;

    private Provider<CalcDistanceFunc> funcProvider;

    private Provider<MobileApiUseCaseDeps> depsProvider;

    private Provider<GeofencesUtils> utilsProvider;

    private Provider<BarcodeObservable> barcodeProvider;

    private Provider<GetTrackedItemObservable> observableProvider;

    private Provider<DistanceLocation> locationProvider;

    /**
     * Parameters follow the use case constructor's order: repository, tracked item observable,
     * geofence utilities, deps, distance location, barcode observable, distance function.
     */
    public GetLocalAndRecentTrackedItem_Factory(Provider<TrackedItemsRepository> repositoryProvider, Provider<GetTrackedItemObservable> observableProvider, Provider<GeofencesUtils> utilsProvider, Provider<MobileApiUseCaseDeps> depsProvider, Provider<DistanceLocation> locationProvider, Provider<BarcodeObservable> barcodeProvider, Provider<CalcDistanceFunc> funcProvider) {
        this.repositoryProvider = repositoryProvider;
        this.observableProvider = observableProvider;
        this.utilsProvider = utilsProvider;
        this.depsProvider = depsProvider;
        this.locationProvider = locationProvider;
        this.barcodeProvider = barcodeProvider;
        this.funcProvider = funcProvider;
    }

    public static GetLocalAndRecentTrackedItem_Factory create(Provider<TrackedItemsRepository> repositoryProvider, Provider<GetTrackedItemObservable> observableProvider, Provider<GeofencesUtils> utilsProvider, Provider<MobileApiUseCaseDeps> depsProvider, Provider<DistanceLocation> locationProvider, Provider<BarcodeObservable> barcodeProvider, Provider<CalcDistanceFunc> funcProvider) {
        return new GetLocalAndRecentTrackedItem_Factory(repositoryProvider, observableProvider, utilsProvider, depsProvider, locationProvider, barcodeProvider, funcProvider);
    }

    /**
     * Builds the use case directly from ready values; this static form lets code that already
     * holds resolved dependencies skip the providers.
     */
    public static GetLocalAndRecentTrackedItem newInstance(TrackedItemsRepository trackedItemsRepository, GetTrackedItemObservable getTrackedItemObservable, GeofencesUtils geofencesUtils, MobileApiUseCaseDeps mobileApiUseCaseDeps, DistanceLocation distanceLocation, BarcodeObservable barcodeObservable, CalcDistanceFunc calcDistanceFunc) {
        return new GetLocalAndRecentTrackedItem(trackedItemsRepository, getTrackedItemObservable, geofencesUtils, mobileApiUseCaseDeps, distanceLocation, barcodeObservable, calcDistanceFunc);
    }

    @Override
    public GetLocalAndRecentTrackedItem get() {
        // Each provider is queried on every call, in the same order as the constructor parameters,
        // so whether the returned objects are shared is decided by the providers, not here.
        return newInstance(repositoryProvider.get(), observableProvider.get(), utilsProvider.get(), depsProvider.get(), locationProvider.get(), barcodeProvider.get(), funcProvider.get());
    }
}
