package ru.welreza.android.data.http.request.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.http.request.factory.helper.YandexGeocoderRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.location.YandexGeocoderLocationRequestHelper;

/**
 * Dagger factory that produces a new YandexGeocoderRequestFactory on each get() from the geocoder
 * helper provider and the location helper provider.
 */
public final class YandexGeocoderRequestFactory_Factory implements Factory<YandexGeocoderRequestFactory> {
  private final Provider<YandexGeocoderRequestFactoryHelper> yandexGeocoderRequestFactoryHelperProvider;

  private final Provider<YandexGeocoderLocationRequestHelper> locationRequestHelperProvider;

  /**
   * The two asserts reject null providers only when assertions are enabled. Without them, a null
   * provider is stored and fails later inside get().
   */
  public YandexGeocoderRequestFactory_Factory(Provider<YandexGeocoderRequestFactoryHelper> yandexGeocoderRequestFactoryHelperProvider, Provider<YandexGeocoderLocationRequestHelper> locationRequestHelperProvider) {  
    assert yandexGeocoderRequestFactoryHelperProvider != null;
    this.yandexGeocoderRequestFactoryHelperProvider = yandexGeocoderRequestFactoryHelperProvider;
    assert locationRequestHelperProvider != null;
    this.locationRequestHelperProvider = locationRequestHelperProvider;
  }

  @Override
  public YandexGeocoderRequestFactory get() {  
    // Each call constructs a new instance and asks each provider once, passing the geocoder helper
    // first and the location helper second.
    return new YandexGeocoderRequestFactory(yandexGeocoderRequestFactoryHelperProvider.get(), locationRequestHelperProvider.get());
  }

  /**
   * Static creation method that only forwards its two providers to the constructor and returns the
   * result.
   */
  public static Factory<YandexGeocoderRequestFactory> create(Provider<YandexGeocoderRequestFactoryHelper> yandexGeocoderRequestFactoryHelperProvider, Provider<YandexGeocoderLocationRequestHelper> locationRequestHelperProvider) {  
    return new YandexGeocoderRequestFactory_Factory(yandexGeocoderRequestFactoryHelperProvider, locationRequestHelperProvider);
  }
}
