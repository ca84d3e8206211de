/*
 * Dagger factory that builds UserDeviceCacheImpl from five providers. The constructor only stores
 * the providers. Each get() call resolves every provider in constructor-argument order and passes
 * the values to newInstance, which calls the public constructor directly. create() wraps the same
 * five providers in a new factory, and callers that already hold the dependencies can call
 * newInstance without any providers.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.file.UserAgreementFileFactory;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.cachetime.CacheTime;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.preferences.AccessFlags;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDeviceCacheImpl_Factory implements Factory<UserDeviceCacheImpl> {
  /**
   * Providers are kept instead of resolved values, so lookup waits until get() runs; whether a
   * provider returns the same object each time depends on its own binding.
   */
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<CacheTime> cacheTimeProvider;

  private final Provider<UserAgreementFileFactory> userAgreementFileFactoryProvider;

  private final Provider<AccessFlags> accessFlagsProvider;

  public UserDeviceCacheImpl_Factory(Provider<AccountService> accountServiceProvider,
      Provider<Mapper> mapperProvider, Provider<CacheTime> cacheTimeProvider,
      Provider<UserAgreementFileFactory> userAgreementFileFactoryProvider,
      Provider<AccessFlags> accessFlagsProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.mapperProvider = mapperProvider;
    this.cacheTimeProvider = cacheTimeProvider;
    this.userAgreementFileFactoryProvider = userAgreementFileFactoryProvider;
    this.accessFlagsProvider = accessFlagsProvider;
  }

  @Override
  public UserDeviceCacheImpl get() {
    // The argument order must match the UserDeviceCacheImpl constructor: account service, mapper,
    // cache time, agreement file factory, access flags. Each call returns a new instance.
    return newInstance(accountServiceProvider.get(), mapperProvider.get(), cacheTimeProvider.get(), userAgreementFileFactoryProvider.get(), accessFlagsProvider.get());
  }

  public static UserDeviceCacheImpl_Factory create(
      Provider<AccountService> accountServiceProvider, Provider<Mapper> mapperProvider,
      Provider<CacheTime> cacheTimeProvider,
      Provider<UserAgreementFileFactory> userAgreementFileFactoryProvider,
      Provider<AccessFlags> accessFlagsProvider) {
    // Returns a new factory on each call; no factory instance is shared here, unlike factories
    // with no dependencies.
    return new UserDeviceCacheImpl_Factory(accountServiceProvider, mapperProvider, cacheTimeProvider, userAgreementFileFactoryProvider, accessFlagsProvider);
  }

  public static UserDeviceCacheImpl newInstance(AccountService accountService, Mapper mapper,
      CacheTime cacheTime, UserAgreementFileFactory userAgreementFileFactory,
      AccessFlags accessFlags) {
    return new UserDeviceCacheImpl(accountService, mapper, cacheTime, userAgreementFileFactory, accessFlags);
  }
}
