/*
 * Creates ShelfLifeRepositoryImpl objects from a ShelfLifeApi and AppSchedulers, both taken from
 * providers. create stores the providers. get resolves both on every call, and newInstance invokes
 * the constructor with them in that order.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.ShelfLifeApi;
import ru.welreza.core.rx.scheduler.AppSchedulers;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShelfLifeRepositoryImpl_Factory implements Factory<ShelfLifeRepositoryImpl> {
  private final Provider<ShelfLifeApi> apiProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public ShelfLifeRepositoryImpl_Factory(Provider<ShelfLifeApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ShelfLifeRepositoryImpl get() {
    // Builds a fresh repository on every call, and the api provider is queried before the
    // schedulers provider.
    return newInstance(apiProvider.get(), schedulersProvider.get());
  }

  public static ShelfLifeRepositoryImpl_Factory create(Provider<ShelfLifeApi> apiProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new ShelfLifeRepositoryImpl_Factory(apiProvider, schedulersProvider);
  }

  /**
   * Call this directly when both dependencies are already built.
   */
  public static ShelfLifeRepositoryImpl newInstance(ShelfLifeApi api, AppSchedulers schedulers) {
    return new ShelfLifeRepositoryImpl(api, schedulers);
  }
}
