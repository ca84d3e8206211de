/*
 * Dagger members injector that sets the mapper and account service fields of an existing
 * MobileAccountCacheImpl. It writes the fields directly from outside the class, so they must not
 * be private. The static helpers are shared with MobileAccountCacheImpl_Factory, which calls them
 * right after construction.
 */
package ru.welreza.android.data.provider.cache;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.model.Mapper;

@QualifierMetadata
@DaggerGenerated
public final class MobileAccountCacheImpl_MembersInjector implements MembersInjector<MobileAccountCacheImpl> {
  private final Provider<Mapper> mapperProvider;

  private final Provider<AccountService> accountServiceProvider;

  public MobileAccountCacheImpl_MembersInjector(Provider<Mapper> mapperProvider,
      Provider<AccountService> accountServiceProvider) {
    this.mapperProvider = mapperProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public void injectMembers(MobileAccountCacheImpl instance) {
    // Resolves and assigns the mapper before the account service, the same order the factory uses.
    injectMapper(instance, mapperProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  public static void injectMapper(MobileAccountCacheImpl instance, Mapper mapper) {
    // The mapper lands in userInfoEntityMapper, whose name differs from the parameter.
    instance.userInfoEntityMapper = mapper;
  }

  public static void injectAccountService(MobileAccountCacheImpl instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}
