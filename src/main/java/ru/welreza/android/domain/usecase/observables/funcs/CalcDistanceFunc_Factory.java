/*
 * Dagger factory that builds a CalcDistanceFunc from a LocationHelper provider. get() resolves the
 * provider and delegates to newInstance, so each get() returns a new CalcDistanceFunc.
 */
package ru.welreza.android.domain.usecase.observables.funcs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.core.utils.LocationHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalcDistanceFunc_Factory implements Factory<CalcDistanceFunc> {
  private final Provider<LocationHelper> locationHelperProvider;

  public CalcDistanceFunc_Factory(Provider<LocationHelper> locationHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public CalcDistanceFunc get() {
    // The helper is fetched from the provider on every call. Whether callers share one helper
    // depends on that provider's binding.
    return newInstance(locationHelperProvider.get());
  }

  public static CalcDistanceFunc_Factory create(Provider<LocationHelper> locationHelperProvider) {
    return new CalcDistanceFunc_Factory(locationHelperProvider);
  }

  /**
   * Builds the function directly from a helper the caller already holds, with no provider
   * involved.
   */
  public static CalcDistanceFunc newInstance(LocationHelper locationHelper) {
    return new CalcDistanceFunc(locationHelper);
  }
}
