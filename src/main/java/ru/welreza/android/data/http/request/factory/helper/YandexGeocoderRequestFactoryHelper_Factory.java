/*
 * Supplies YandexGeocoderRequestFactoryHelper to Dagger: each get() pulls an ApiInfo from its
 * provider, constructs a new helper with it, then runs the members injector on that helper before
 * returning it. The factory keeps no instance, so every get() yields a distinct object.
 */
package ru.welreza.android.data.http.request.factory.helper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.ApiInfo;

public final class YandexGeocoderRequestFactoryHelper_Factory
        implements Factory<YandexGeocoderRequestFactoryHelper> {
  private final MembersInjector<YandexGeocoderRequestFactoryHelper>
      yandexGeocoderRequestFactoryHelperMembersInjector;

  private final Provider<ApiInfo> apiInfoProvider;

  public YandexGeocoderRequestFactoryHelper_Factory(
      MembersInjector<YandexGeocoderRequestFactoryHelper>
          yandexGeocoderRequestFactoryHelperMembersInjector,
      Provider<ApiInfo> apiInfoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and throws NullPointerException on the first get().
    assert yandexGeocoderRequestFactoryHelperMembersInjector != null;
    this.yandexGeocoderRequestFactoryHelperMembersInjector =
        yandexGeocoderRequestFactoryHelperMembersInjector;
    assert apiInfoProvider != null;
    this.apiInfoProvider = apiInfoProvider;
  }

  @Override
  public YandexGeocoderRequestFactoryHelper get() {
    // Constructor injection comes first, so the constructor has already used apiInfo before any
    // member injection runs.
    YandexGeocoderRequestFactoryHelper instance = new YandexGeocoderRequestFactoryHelper(apiInfoProvider.get());
    yandexGeocoderRequestFactoryHelperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<YandexGeocoderRequestFactoryHelper> create(
      MembersInjector<YandexGeocoderRequestFactoryHelper>
          yandexGeocoderRequestFactoryHelperMembersInjector,
      Provider<ApiInfo> apiInfoProvider) {
    // The static create only wraps its two arguments in a new factory.
    return new YandexGeocoderRequestFactoryHelper_Factory(
        yandexGeocoderRequestFactoryHelperMembersInjector, apiInfoProvider);
  }
}
