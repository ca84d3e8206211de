/*
 * Dagger factory that builds a new DeviceRequestFactory on each get() from three providers, one
 * for each constructor argument.
 */
package ru.welreza.android.data.http.request.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.DeviceInfo;

public final class DeviceRequestFactory_Factory implements Factory<DeviceRequestFactory> {
  private final Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The null checks are plain asserts, so they run only when assertions are enabled. Otherwise a
   * null provider goes unnoticed until get() calls it.
   */
  public DeviceRequestFactory_Factory(Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> deviceInfoProvider) {  
    assert requestFactoryHelperProvider != null;
    this.requestFactoryHelperProvider = requestFactoryHelperProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DeviceRequestFactory get() {  
    // Each call asks every provider once and constructs a new instance, passing the values in
    // constructor order.
    return new DeviceRequestFactory(requestFactoryHelperProvider.get(), appInfoProvider.get(), deviceInfoProvider.get());
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same three
   * providers.
   */
  public static Factory<DeviceRequestFactory> create(Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> deviceInfoProvider) {  
    return new DeviceRequestFactory_Factory(requestFactoryHelperProvider, appInfoProvider, deviceInfoProvider);
  }
}
