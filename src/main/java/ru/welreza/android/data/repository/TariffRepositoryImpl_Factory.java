/*
 * Creates TariffRepositoryImpl objects from a TariffApi and a TimeProvider, and unlike most
 * neighbouring factories it injects no AppSchedulers. create stores the two providers, and get
 * resolves them for newInstance on each call.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.TariffApi;
import ru.welreza.android.domain.time.TimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffRepositoryImpl_Factory implements Factory<TariffRepositoryImpl> {
  private final Provider<TariffApi> apiProvider;

  /**
   * Despite its name, this field holds the Provider wrapper and not the TimeProvider itself, which
   * is only obtained inside get.
   */
  private final Provider<TimeProvider> timeProvider;

  public TariffRepositoryImpl_Factory(Provider<TariffApi> apiProvider,
      Provider<TimeProvider> timeProvider) {
    this.apiProvider = apiProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TariffRepositoryImpl get() {
    return newInstance(apiProvider.get(), timeProvider.get());
  }

  public static TariffRepositoryImpl_Factory create(Provider<TariffApi> apiProvider,
      Provider<TimeProvider> timeProvider) {
    return new TariffRepositoryImpl_Factory(apiProvider, timeProvider);
  }

  /**
   * The api comes first and the time source second, matching the constructor.
   */
  public static TariffRepositoryImpl newInstance(TariffApi api, TimeProvider timeProvider) {
    return new TariffRepositoryImpl(api, timeProvider);
  }
}
