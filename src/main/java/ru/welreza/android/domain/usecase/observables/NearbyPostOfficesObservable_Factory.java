/*
 * Dagger factory that creates a new NearbyPostOfficesObservable on every get(), taking the post
 * office API and location helper from their providers at call time. No members injector is
 * applied, so the constructor alone completes the object.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.LocationHelper;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;

public final class NearbyPostOfficesObservable_Factory implements Factory<NearbyPostOfficesObservable> {
  private final Provider<PostOfficeMobileApi> postOfficeMobileApiProvider;
  private final Provider<LocationHelper> locationHelperProvider;

  public NearbyPostOfficesObservable_Factory(
      Provider<PostOfficeMobileApi> postOfficeMobileApiProvider,
      Provider<LocationHelper> locationHelperProvider) {  
    // Checked only when assertions are enabled; when they are disabled, a null provider is stored
    // and get() throws NullPointerException.
    assert postOfficeMobileApiProvider != null;
    this.postOfficeMobileApiProvider = postOfficeMobileApiProvider;
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override 
  public NearbyPostOfficesObservable get() {  
    return new NearbyPostOfficesObservable(
        postOfficeMobileApiProvider.get(), 
        locationHelperProvider.get()
    );
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<NearbyPostOfficesObservable> create(
      Provider<PostOfficeMobileApi> postOfficeMobileApiProvider,
      Provider<LocationHelper> locationHelperProvider) {  
    return new NearbyPostOfficesObservable_Factory(postOfficeMobileApiProvider, locationHelperProvider);
  }
}
