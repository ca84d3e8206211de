/*
 * Dagger factory for AdvBannersRepositoryImpl, combining a banner API, a Room database, app
 * schedulers and a mobile API. The four providers are stored at construction and read only in
 * get(), which resolves each one and forwards the results to newInstance. create() offers the same
 * wiring as a static method that returns a new factory.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.AdvBannerApi;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvBannersRepositoryImpl_Factory implements Factory<AdvBannersRepositoryImpl> {
  private final Provider<AdvBannerApi> apiProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<AdvMobileApi> mobileApiProvider;

  public AdvBannersRepositoryImpl_Factory(Provider<AdvBannerApi> apiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<AdvMobileApi> mobileApiProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.mobileApiProvider = mobileApiProvider;
  }

  @Override
  public AdvBannersRepositoryImpl get() {
    // Providers are resolved in the order api, database, schedulers, mobile API, and each call
    // returns a new repository.
    return newInstance(apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), mobileApiProvider.get());
  }

  public static AdvBannersRepositoryImpl_Factory create(Provider<AdvBannerApi> apiProvider,
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<AdvMobileApi> mobileApiProvider) {
    return new AdvBannersRepositoryImpl_Factory(apiProvider, databaseProvider, schedulersProvider, mobileApiProvider);
  }

  public static AdvBannersRepositoryImpl newInstance(AdvBannerApi api, Database database,
      AppSchedulers schedulers, AdvMobileApi mobileApi) {
    // This path constructs the repository directly and bypasses providers entirely.
    return new AdvBannersRepositoryImpl(api, database, schedulers, mobileApi);
  }
}
