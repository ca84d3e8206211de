/*
 * Creates CourierRepositoryImpl for Dagger from a single provider of the EMS GIS courier API,
 * resolving it only when get() is called and delegating construction to newInstance.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.EmsGisCourierApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourierRepositoryImpl_Factory implements Factory<CourierRepositoryImpl> {
  private final Provider<EmsGisCourierApi> emsGisCourierApiProvider;

  public CourierRepositoryImpl_Factory(Provider<EmsGisCourierApi> emsGisCourierApiProvider) {
    this.emsGisCourierApiProvider = emsGisCourierApiProvider;
  }

  @Override
  public CourierRepositoryImpl get() {
    // Every call queries the provider again and returns a new repository, so the factory itself
    // caches nothing.
    return newInstance(emsGisCourierApiProvider.get());
  }

  public static CourierRepositoryImpl_Factory create(
      Provider<EmsGisCourierApi> emsGisCourierApiProvider) {
    return new CourierRepositoryImpl_Factory(emsGisCourierApiProvider);
  }

  public static CourierRepositoryImpl newInstance(EmsGisCourierApi emsGisCourierApi) {
    return new CourierRepositoryImpl(emsGisCourierApi);
  }
}
