/*
 * Dagger factory producing a new PostOfficeObservable from the post office API, a LocationHelper
 * and a CachedLocationObservable. Its constructor stores typed providers, create is the static
 * form of that constructor, and newInstance builds straight from ready values.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.core.utils.LocationHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeObservable_Factory implements Factory<PostOfficeObservable> {
  private final Provider<PostOfficeMobileApi> apiProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<CachedLocationObservable> cachedLocationProvider;

  public PostOfficeObservable_Factory(Provider<PostOfficeMobileApi> apiProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<CachedLocationObservable> cachedLocationProvider) {
    this.apiProvider = apiProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.cachedLocationProvider = cachedLocationProvider;
  }

  public static PostOfficeObservable_Factory create(Provider<PostOfficeMobileApi> apiProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<CachedLocationObservable> cachedLocationProvider) {
    return new PostOfficeObservable_Factory(apiProvider, locationHelperProvider, cachedLocationProvider);
  }

  public static PostOfficeObservable newInstance(PostOfficeMobileApi api,
      LocationHelper locationHelper, CachedLocationObservable cachedLocationObservable) {
    return new PostOfficeObservable(api, locationHelper, cachedLocationObservable);
  }

  @Override
  public PostOfficeObservable get() {
    // Each call reads all three providers and builds a fresh PostOfficeObservable. Whether the
    // API, helper and cached location are shared between results depends on their scoping in the
    // graph.
    return newInstance(apiProvider.get(), locationHelperProvider.get(), cachedLocationProvider.get());
  }
}
