/*
 * Builds ProfileRepositoryImpl objects from six dependencies, each held as a provider field. The
 * container calls create once to wrap the providers, then calls get whenever it needs a
 * repository. get resolves every provider again and hands the results to newInstance, which calls
 * the constructor directly. newInstance can also be called on its own when the six dependencies
 * are already built, skipping the providers entirely.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.provider.api.AuthApi;
import ru.welreza.android.data.provider.api.CardsApi;
import ru.welreza.android.data.provider.api.PromosApi;
import ru.welreza.android.domain.appsign.AppSignVersionDetector;
import ru.welreza.core.rx.scheduler.AppSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  /**
   * The providers are kept unresolved, so nothing is looked up until get runs, and each get call
   * asks all six again.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<PromosApi> promosApiProvider;

  private final Provider<CardsApi> cardsApiProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AppSignVersionDetector> appSignVersionDetectorProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * Only stores the providers and resolves no dependency here, so a provider that fails does so
   * later, inside get.
   */
  public ProfileRepositoryImpl_Factory(Provider<AuthApi> authApiProvider,
      Provider<PromosApi> promosApiProvider, Provider<CardsApi> cardsApiProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<AppSignVersionDetector> appSignVersionDetectorProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.authApiProvider = authApiProvider;
    this.promosApiProvider = promosApiProvider;
    this.cardsApiProvider = cardsApiProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.appSignVersionDetectorProvider = appSignVersionDetectorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Providers are queried left to right in constructor-parameter order, and every call
    // constructs a new ProfileRepositoryImpl, so reuse of a single instance is not handled in this
    // method.
    return newInstance(authApiProvider.get(), promosApiProvider.get(), cardsApiProvider.get(), accountServiceProvider.get(), appSignVersionDetectorProvider.get(), schedulersProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<AuthApi> authApiProvider,
      Provider<PromosApi> promosApiProvider, Provider<CardsApi> cardsApiProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<AppSignVersionDetector> appSignVersionDetectorProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new ProfileRepositoryImpl_Factory(authApiProvider, promosApiProvider, cardsApiProvider, accountServiceProvider, appSignVersionDetectorProvider, schedulersProvider);
  }

  /**
   * Values are passed positionally, so the argument order must match the ProfileRepositoryImpl
   * constructor exactly.
   */
  public static ProfileRepositoryImpl newInstance(AuthApi authApi, PromosApi promosApi,
      CardsApi cardsApi, AccountService accountService,
      AppSignVersionDetector appSignVersionDetector, AppSchedulers schedulers) {
    return new ProfileRepositoryImpl(authApi, promosApi, cardsApi, accountService, appSignVersionDetector, schedulers);
  }
}
