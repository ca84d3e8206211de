/*
 * Dagger factory for MobileAccountCacheImpl, which has a no-argument constructor and receives its
 * dependencies through field injection. get constructs the object first, then injects the mapper
 * and the account service through the static helpers of MobileAccountCacheImpl_MembersInjector,
 * and only then returns it. Code that calls newInstance directly gets an object with both fields
 * still unset.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.model.Mapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileAccountCacheImpl_Factory implements Factory<MobileAccountCacheImpl> {
  private final Provider<Mapper> mapperProvider;

  private final Provider<AccountService> accountServiceProvider;

  public MobileAccountCacheImpl_Factory(Provider<Mapper> mapperProvider,
      Provider<AccountService> accountServiceProvider) {
    this.mapperProvider = mapperProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public MobileAccountCacheImpl get() {
    // The instance is created empty; its fields stay null until the two inject calls below finish.
    MobileAccountCacheImpl instance = newInstance();
    MobileAccountCacheImpl_MembersInjector.injectMapper(instance, mapperProvider.get());
    MobileAccountCacheImpl_MembersInjector.injectAccountService(instance, accountServiceProvider.get());
    return instance;
  }

  public static MobileAccountCacheImpl_Factory create(Provider<Mapper> mapperProvider,
      Provider<AccountService> accountServiceProvider) {
    return new MobileAccountCacheImpl_Factory(mapperProvider, accountServiceProvider);
  }

  /**
   * Returns an uninjected instance; callers must inject both fields before use.
   */
  public static MobileAccountCacheImpl newInstance() {
    return new MobileAccountCacheImpl();
  }
}
