/*
 * Dagger factory that builds FindNearbyPostOffices from five providers. create only stores the
 * providers; get asks each of them for a value at call time and hands the values to newInstance,
 * which calls the use case constructor. Because newInstance always uses new, each get yields a
 * separate use case instance with its own args.
 */
package ru.welreza.android.domain.usecase.po;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.OfficesApi;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable;
import ru.welreza.core.utils.LocationHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FindNearbyPostOffices_Factory implements Factory<FindNearbyPostOffices> {
  private final Provider<MobileApiUseCaseDeps> depsProvider;

  private final Provider<PostOfficeMobileApi> postOfficeApiProvider;

  private final Provider<OfficesApi> officesApiProvider;

  private final Provider<CachedLocationObservable> locationObservableProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public FindNearbyPostOffices_Factory(Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<PostOfficeMobileApi> postOfficeApiProvider,
      Provider<OfficesApi> officesApiProvider,
      Provider<CachedLocationObservable> locationObservableProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.depsProvider = depsProvider;
    this.postOfficeApiProvider = postOfficeApiProvider;
    this.officesApiProvider = officesApiProvider;
    this.locationObservableProvider = locationObservableProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  /**
   * Resolves the providers in constructor order (deps, mobile API, offices API, location
   * observable, location helper) on every call, so the new use case keeps whatever each provider
   * returns at that moment.
   */
  @Override
  public FindNearbyPostOffices get() {
    return newInstance(depsProvider.get(), postOfficeApiProvider.get(), officesApiProvider.get(), locationObservableProvider.get(), locationHelperProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it stores the providers and resolves nothing.
   */
  public static FindNearbyPostOffices_Factory create(
      Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<PostOfficeMobileApi> postOfficeApiProvider,
      Provider<OfficesApi> officesApiProvider,
      Provider<CachedLocationObservable> locationObservableProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new FindNearbyPostOffices_Factory(depsProvider, postOfficeApiProvider, officesApiProvider, locationObservableProvider, locationHelperProvider);
  }

  /**
   * Builds the use case straight from ready values, without the providers; the parameter order
   * mirrors the use case constructor, where postOfficeApi comes before officesApi.
   */
  public static FindNearbyPostOffices newInstance(MobileApiUseCaseDeps deps,
      PostOfficeMobileApi postOfficeApi, OfficesApi officesApi,
      CachedLocationObservable locationObservable, LocationHelper locationHelper) {
    return new FindNearbyPostOffices(deps, postOfficeApi, officesApi, locationObservable, locationHelper);
  }
}
