/*
 * Dagger factory that builds a new FindAddressSuggestions on every get() call by pulling the
 * geocoder API and base dependencies from its two providers.
 */
package ru.welreza.android.domain.usecase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.YandexGeocoderApi;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class FindAddressSuggestions_Factory implements Factory<FindAddressSuggestions> {
    private final Provider<YandexGeocoderApi> yandexGeocoderApiProvider;
    private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    /**
     * The asserts reject null providers only when assertions are enabled at runtime; otherwise a
     * null provider fails later, inside get().
     */
    public FindAddressSuggestions_Factory(Provider<YandexGeocoderApi> yandexGeocoderApiProvider, Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
      assert yandexGeocoderApiProvider != null;
      this.yandexGeocoderApiProvider = yandexGeocoderApiProvider;
      assert baseRxUseCaseDepsProvider != null;
      this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
    }

    @Override
    public FindAddressSuggestions get() {
      // Both providers are queried on each call, so whether the dependencies are shared depends on
      // how the providers are scoped.
      return new FindAddressSuggestions(yandexGeocoderApiProvider.get(), baseRxUseCaseDepsProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static Factory<FindAddressSuggestions> create(Provider<YandexGeocoderApi> yandexGeocoderApiProvider, Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
      return new FindAddressSuggestions_Factory(yandexGeocoderApiProvider, baseRxUseCaseDepsProvider);
    }
}
