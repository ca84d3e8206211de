/*
 * Dagger-generated factory that builds DeviceMobileApiImpl from five providers: the request
 * executor, the account service, the SendPushToken and SignOut use cases, and the device
 * registration service. The providers are stored when the factory is created, and get() pulls a
 * value from each one on every call, in the order the constructor takes them. create() and
 * newInstance() are static shortcuts: the first wraps the providers in a new factory, the second
 * calls the constructor directly with ready values.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.safety.DeviceRegistrationService;
import ru.welreza.android.domain.usecase.ns.SendPushToken;
import ru.welreza.android.domain.usecase.ud.SignOut;

/**
 * No scope is recorded in the scope metadata, so this factory holds no instance and a new
 * DeviceMobileApiImpl is built on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
})
public final class DeviceMobileApiImpl_Factory implements Factory<DeviceMobileApiImpl> {
  // Each field holds one provider whose value is fetched only when get() runs, not when the
  // factory is built.
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<SendPushToken> sendPushTokenProvider;

  private final Provider<DeviceRegistrationService> deviceRegistrationServiceProvider;

  private final Provider<SignOut> signOutProvider;

  public DeviceMobileApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SendPushToken> sendPushTokenProvider,
      Provider<DeviceRegistrationService> deviceRegistrationServiceProvider,
      Provider<SignOut> signOutProvider) {
    this.executorProvider = executorProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.sendPushTokenProvider = sendPushTokenProvider;
    this.deviceRegistrationServiceProvider = deviceRegistrationServiceProvider;
    this.signOutProvider = signOutProvider;
  }

  @Override
  public DeviceMobileApiImpl get() {
    // Calls the providers in constructor parameter order; whether a provider returns a shared or a
    // new object depends on how that dependency is bound.
    return newInstance(executorProvider.get(), accountServiceProvider.get(), sendPushTokenProvider.get(), deviceRegistrationServiceProvider.get(), signOutProvider.get());
  }

  // Only wraps the providers; no dependency is resolved until get() is called.
  public static DeviceMobileApiImpl_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<SendPushToken> sendPushTokenProvider,
      Provider<DeviceRegistrationService> deviceRegistrationServiceProvider,
      Provider<SignOut> signOutProvider) {
    return new DeviceMobileApiImpl_Factory(executorProvider, accountServiceProvider, sendPushTokenProvider, deviceRegistrationServiceProvider, signOutProvider);
  }

  // Bypasses the providers entirely, so callers must already hold all five dependencies.
  public static DeviceMobileApiImpl newInstance(MobileApiRequestExecutor executor,
      AccountService accountService, SendPushToken sendPushToken,
      DeviceRegistrationService deviceRegistrationService, SignOut signOut) {
    return new DeviceMobileApiImpl(executor, accountService, sendPushToken, deviceRegistrationService, signOut);
  }
}
