/*
 * Builds a DeviceRegistrationServiceImpl as a Dagger Factory from ten dependencies. They cover the
 * push provider type, device attestation, the registration repository, device and app info, a
 * request helper, a push token API, an attestation controller, the account service and a time
 * source. create only wraps the providers; get asks each for a value once, in constructor order,
 * and passes them through newInstance. No instance is kept and no scope is declared, so each get
 * returns a distinct service.
 */
package ru.welreza.android.data.safety;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.helper.DeviceInfo;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.safety.DeviceAttestationService;
import ru.welreza.android.domain.safety.PushDeviceAttestationController;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.android.repository.DeviceRegistrationRepository;
import ru.welreza.entities.deviceregistration.PushProviderType;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceRegistrationServiceImpl_Factory implements Factory<DeviceRegistrationServiceImpl> {
  /**
   * PushProviderType is injected as a value, not a service. Whichever constant the binding yields
   * is read once per get and passed to the constructor.
   */
  private final Provider<PushProviderType> pushProviderTypeProvider;
  private final Provider<DeviceAttestationService> deviceAttestationServiceProvider;
  private final Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider;
  private final Provider<PushTokenApi> pushTokenApiProvider;
  private final Provider<PushDeviceAttestationController> pushDeviceAttestationControllerProvider;
  /**
   * AccountService is also injected by the user-device API factory. Whether both receive the same
   * object depends on the scope of its binding.
   */
  private final Provider<AccountService> accountServiceProvider;
  /**
   * The service's time comes from whatever this binding returns, not from a clock created inside
   * the service.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Stores all ten providers without resolving any dependency, so building this factory does not
   * touch attestation or registration state.
   */
  public DeviceRegistrationServiceImpl_Factory(Provider<PushProviderType> pushProviderTypeProvider, Provider<DeviceAttestationService> deviceAttestationServiceProvider, Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<AppInfo> appInfoProvider, Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider, Provider<PushTokenApi> pushTokenApiProvider, Provider<PushDeviceAttestationController> pushDeviceAttestationControllerProvider, Provider<AccountService> accountServiceProvider, Provider<TimeProvider> timeProviderProvider) {
    this.pushProviderTypeProvider = pushProviderTypeProvider;
    this.deviceAttestationServiceProvider = deviceAttestationServiceProvider;
    this.deviceRegistrationRepositoryProvider = deviceRegistrationRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appInfoProvider = appInfoProvider;
    this.requestFactoryHelperProvider = requestFactoryHelperProvider;
    this.pushTokenApiProvider = pushTokenApiProvider;
    this.pushDeviceAttestationControllerProvider = pushDeviceAttestationControllerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public DeviceRegistrationServiceImpl get() {
    // Calls the ten providers left to right, once each. A provider that throws stops construction,
    // and no service is returned.
    return newInstance(pushProviderTypeProvider.get(), deviceAttestationServiceProvider.get(), deviceRegistrationRepositoryProvider.get(), deviceInfoProvider.get(), appInfoProvider.get(), requestFactoryHelperProvider.get(), pushTokenApiProvider.get(), pushDeviceAttestationControllerProvider.get(), accountServiceProvider.get(), timeProviderProvider.get());
  }

  /**
   * Static entry point for the component, with the same parameter order as the constructor.
   */
  public static DeviceRegistrationServiceImpl_Factory create(Provider<PushProviderType> pushProviderTypeProvider, Provider<DeviceAttestationService> deviceAttestationServiceProvider, Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<AppInfo> appInfoProvider, Provider<MobileApiRequestFactoryHelper> requestFactoryHelperProvider, Provider<PushTokenApi> pushTokenApiProvider, Provider<PushDeviceAttestationController> pushDeviceAttestationControllerProvider, Provider<AccountService> accountServiceProvider, Provider<TimeProvider> timeProviderProvider) {
    return new DeviceRegistrationServiceImpl_Factory(pushProviderTypeProvider, deviceAttestationServiceProvider, deviceRegistrationRepositoryProvider, deviceInfoProvider, appInfoProvider, requestFactoryHelperProvider, pushTokenApiProvider, pushDeviceAttestationControllerProvider, accountServiceProvider, timeProviderProvider);
  }

  /**
   * Direct construction from ready values. Every argument position must match the constructor, and
   * since all ten types differ, a mismatch fails to compile.
   */
  public static DeviceRegistrationServiceImpl newInstance(PushProviderType pushProviderType, DeviceAttestationService deviceAttestationService, DeviceRegistrationRepository deviceRegistrationRepository, DeviceInfo deviceInfo, AppInfo appInfo, MobileApiRequestFactoryHelper requestFactoryHelper, PushTokenApi pushTokenApi, PushDeviceAttestationController pushDeviceAttestationController, AccountService accountService, TimeProvider timeProvider) {
    return new DeviceRegistrationServiceImpl(pushProviderType, deviceAttestationService, deviceRegistrationRepository, deviceInfo, appInfo, requestFactoryHelper, pushTokenApi, pushDeviceAttestationController, accountService, timeProvider);
  }
}
