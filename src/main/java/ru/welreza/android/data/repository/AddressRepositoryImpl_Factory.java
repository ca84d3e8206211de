/*
 * Dagger factory that assembles AddressRepositoryImpl from an address API, courier and send-parcel
 * repositories, app schedulers and a time provider. It holds one provider per constructor argument
 * and resolves them all in declaration order whenever get() runs, passing the values to
 * newInstance. create() is the static way to build a factory from providers. newInstance lets
 * callers that already hold the five dependencies construct the repository directly.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.AddressApi;
import ru.welreza.android.domain.repository.CourierRepository;
import ru.welreza.android.domain.repository.SendParcelRepository;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.core.rx.scheduler.AppSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<AddressApi> apiProvider;

  private final Provider<CourierRepository> courierRepositoryProvider;

  private final Provider<SendParcelRepository> sendParcelRepositoryProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public AddressRepositoryImpl_Factory(Provider<AddressApi> apiProvider,
      Provider<CourierRepository> courierRepositoryProvider,
      Provider<SendParcelRepository> sendParcelRepositoryProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<TimeProvider> timeProviderProvider) {
    this.apiProvider = apiProvider;
    this.courierRepositoryProvider = courierRepositoryProvider;
    this.sendParcelRepositoryProvider = sendParcelRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // A new repository is built on every get(); nothing is cached here even when the same factory
    // is reused.
    return newInstance(apiProvider.get(), courierRepositoryProvider.get(), sendParcelRepositoryProvider.get(), schedulersProvider.get(), timeProviderProvider.get());
  }

  public static AddressRepositoryImpl_Factory create(Provider<AddressApi> apiProvider,
      Provider<CourierRepository> courierRepositoryProvider,
      Provider<SendParcelRepository> sendParcelRepositoryProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<TimeProvider> timeProviderProvider) {
    // Each call returns a separate factory that shares the given providers.
    return new AddressRepositoryImpl_Factory(apiProvider, courierRepositoryProvider, sendParcelRepositoryProvider, schedulersProvider, timeProviderProvider);
  }

  public static AddressRepositoryImpl newInstance(AddressApi api,
      CourierRepository courierRepository, SendParcelRepository sendParcelRepository,
      AppSchedulers schedulers, TimeProvider timeProvider) {
    // Arguments pass straight through in the order api, courier repository, send-parcel
    // repository, schedulers, time provider, which must match the repository constructor.
    return new AddressRepositoryImpl(api, courierRepository, sendParcelRepository, schedulers, timeProvider);
  }
}
