/*
 * Builds a UserDeviceMobileApiImpl from thirteen injected dependencies as a Dagger Factory. The
 * component passes one Provider per constructor parameter to create, and each call to get pulls a
 * value from every provider and hands them to newInstance, which calls the constructor. The
 * factory holds no instance of its own, so each get returns a new object; the empty scope metadata
 * declares no scope. The static newInstance lets a caller that already holds the values build the
 * object without providers.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.mapper.json.ud.ResetTokenJsonMapper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.repository.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDeviceMobileApiImpl_Factory implements Factory<UserDeviceMobileApiImpl> {
  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;
  private final Provider<UserDeviceRequestFactory> userDeviceRequestFactoryProvider;
  private final Provider<NetworkHelper> networkHelperProvider;
  private final Provider<AccountService> accountServiceProvider;
  /**
   * Three providers share the JsonMapper type: this one, autoAddState and pepActivationInfo. Only
   * their position tells them apart, so swapping them in a call still compiles but wires the wrong
   * mapper.
   */
  private final Provider<JsonMapper> userInfoJsonMapperProvider;
  private final Provider<JsonMapper> autoAddStateJsonMapperProvider;
  /**
   * Four providers share the Mapper type: userInfoDomain, autoAddStateDomain, resetToken and
   * pepActivationInfo. As with the JsonMapper ones, argument order is the only thing that keeps
   * them apart.
   */
  private final Provider<Mapper> userInfoDomainMapperProvider;
  private final Provider<Mapper> autoAddStateDomainMapperProvider;
  private final Provider<Mapper> resetTokenMapperProvider;
  /**
   * Unlike resetTokenMapperProvider, this one is typed to ResetTokenJsonMapper. Because generic
   * types are invariant, passing one of the plain JsonMapper providers in its place fails to
   * compile.
   */
  private final Provider<ResetTokenJsonMapper> resetTokenJsonMapperProvider;
  private final Provider<JsonMapper> pepActivationInfoJsonMapperProvider;
  private final Provider<Mapper> pepActivationInfoMapperProvider;
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * The parameter order here must match create, get and newInstance exactly. The constructor only
   * stores the providers and calls none of them, so nothing is resolved until get.
   */
  public UserDeviceMobileApiImpl_Factory(Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider, Provider<UserDeviceRequestFactory> userDeviceRequestFactoryProvider, Provider<NetworkHelper> networkHelperProvider, Provider<AccountService> accountServiceProvider, Provider<JsonMapper> userInfoJsonMapperProvider, Provider<JsonMapper> autoAddStateJsonMapperProvider, Provider<Mapper> userInfoDomainMapperProvider, Provider<Mapper> autoAddStateDomainMapperProvider, Provider<Mapper> resetTokenMapperProvider, Provider<ResetTokenJsonMapper> resetTokenJsonMapperProvider, Provider<JsonMapper> pepActivationInfoJsonMapperProvider, Provider<Mapper> pepActivationInfoMapperProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
    this.userDeviceRequestFactoryProvider = userDeviceRequestFactoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.userInfoJsonMapperProvider = userInfoJsonMapperProvider;
    this.autoAddStateJsonMapperProvider = autoAddStateJsonMapperProvider;
    this.userInfoDomainMapperProvider = userInfoDomainMapperProvider;
    this.autoAddStateDomainMapperProvider = autoAddStateDomainMapperProvider;
    this.resetTokenMapperProvider = resetTokenMapperProvider;
    this.resetTokenJsonMapperProvider = resetTokenJsonMapperProvider;
    this.pepActivationInfoJsonMapperProvider = pepActivationInfoJsonMapperProvider;
    this.pepActivationInfoMapperProvider = pepActivationInfoMapperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UserDeviceMobileApiImpl get() {
    // Providers are called left to right in argument order, once each per get, and their results
    // go straight to the constructor. A provider that throws aborts the whole construction.
    return newInstance(mobileApiRequestExecutorProvider.get(), userDeviceRequestFactoryProvider.get(), networkHelperProvider.get(), accountServiceProvider.get(), userInfoJsonMapperProvider.get(), autoAddStateJsonMapperProvider.get(), userInfoDomainMapperProvider.get(), autoAddStateDomainMapperProvider.get(), resetTokenMapperProvider.get(), resetTokenJsonMapperProvider.get(), pepActivationInfoJsonMapperProvider.get(), pepActivationInfoMapperProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Entry point for the component; it wraps the thirteen providers without resolving any of them.
   */
  public static UserDeviceMobileApiImpl_Factory create(Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider, Provider<UserDeviceRequestFactory> userDeviceRequestFactoryProvider, Provider<NetworkHelper> networkHelperProvider, Provider<AccountService> accountServiceProvider, Provider<JsonMapper> userInfoJsonMapperProvider, Provider<JsonMapper> autoAddStateJsonMapperProvider, Provider<Mapper> userInfoDomainMapperProvider, Provider<Mapper> autoAddStateDomainMapperProvider, Provider<Mapper> resetTokenMapperProvider, Provider<ResetTokenJsonMapper> resetTokenJsonMapperProvider, Provider<JsonMapper> pepActivationInfoJsonMapperProvider, Provider<Mapper> pepActivationInfoMapperProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new UserDeviceMobileApiImpl_Factory(mobileApiRequestExecutorProvider, userDeviceRequestFactoryProvider, networkHelperProvider, accountServiceProvider, userInfoJsonMapperProvider, autoAddStateJsonMapperProvider, userInfoDomainMapperProvider, autoAddStateDomainMapperProvider, resetTokenMapperProvider, resetTokenJsonMapperProvider, pepActivationInfoJsonMapperProvider, pepActivationInfoMapperProvider, profileRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies already-built values in the constructor's
   * own order.
   */
  public static UserDeviceMobileApiImpl newInstance(MobileApiRequestExecutor mobileApiRequestExecutor, UserDeviceRequestFactory userDeviceRequestFactory, NetworkHelper networkHelper, AccountService accountService, JsonMapper userInfoJsonMapper, JsonMapper autoAddStateJsonMapper, Mapper userInfoDomainMapper, Mapper autoAddStateDomainMapper, Mapper resetTokenMapper, ResetTokenJsonMapper resetTokenJsonMapper, JsonMapper pepActivationInfoJsonMapper, Mapper pepActivationInfoMapper, ProfileRepository profileRepository) {
    return new UserDeviceMobileApiImpl(mobileApiRequestExecutor, userDeviceRequestFactory, networkHelper, accountService, userInfoJsonMapper, autoAddStateJsonMapper, userInfoDomainMapper, autoAddStateDomainMapper, resetTokenMapper, resetTokenJsonMapper, pepActivationInfoJsonMapper, pepActivationInfoMapper, profileRepository);
  }
}
