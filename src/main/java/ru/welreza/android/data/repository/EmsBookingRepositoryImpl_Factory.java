/*
 * Supplies EmsBookingRepositoryImpl to Dagger from one EMS booking API provider, which is resolved
 * on each get() and passed to newInstance for construction.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.EmsBookingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmsBookingRepositoryImpl_Factory implements Factory<EmsBookingRepositoryImpl> {
  private final Provider<EmsBookingApi> emsBookingApiProvider;

  public EmsBookingRepositoryImpl_Factory(Provider<EmsBookingApi> emsBookingApiProvider) {
    this.emsBookingApiProvider = emsBookingApiProvider;
  }

  @Override
  public EmsBookingRepositoryImpl get() {
    return newInstance(emsBookingApiProvider.get());
  }

  public static EmsBookingRepositoryImpl_Factory create(
      Provider<EmsBookingApi> emsBookingApiProvider) {
    // Returns a new factory each time; the provider is not called until get().
    return new EmsBookingRepositoryImpl_Factory(emsBookingApiProvider);
  }

  public static EmsBookingRepositoryImpl newInstance(EmsBookingApi emsBookingApi) {
    return new EmsBookingRepositoryImpl(emsBookingApi);
  }
}
