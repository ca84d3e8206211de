/*
 * Dagger factory for GetLocalTrackedItemList. The four providers are stored at construction, and
 * each get() call reads one value from each and builds a new use case through newInstance. The
 * order is deps, repository, cache, observable, which must match the use case constructor's
 * parameters; because each provider is typed, passing two of different types in swapped positions
 * would not compile.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.GetTrackedListObservable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetLocalTrackedItemList_Factory implements Factory<GetLocalTrackedItemList> {
  private Provider<MobileApiUseCaseDeps> depsProvider;

  private Provider<TrackedItemRepository> repositoryProvider;

  private Provider<UserDeviceCache> cacheProvider;

  private Provider<GetTrackedListObservable> observableProvider;

  public GetLocalTrackedItemList_Factory(Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<TrackedItemRepository> repositoryProvider, Provider<UserDeviceCache> cacheProvider,
      Provider<GetTrackedListObservable> observableProvider) {
    this.depsProvider = depsProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.observableProvider = observableProvider;
  }

  /**
   * Static alternative to the constructor; it reads none of the providers, so nothing is created
   * until get() runs.
   */
  public static GetLocalTrackedItemList_Factory create(
      Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<TrackedItemRepository> repositoryProvider, Provider<UserDeviceCache> cacheProvider,
      Provider<GetTrackedListObservable> observableProvider) {
    return new GetLocalTrackedItemList_Factory(depsProvider, repositoryProvider, cacheProvider,
        observableProvider);
  }

  /**
   * Each call resolves the providers again, so whatever scoping they carry decides whether
   * instances are shared.
   */
  @Override
  public GetLocalTrackedItemList get() {
    return newInstance(depsProvider.get(), repositoryProvider.get(), cacheProvider.get(), observableProvider.get());
  }

  /**
   * Builds directly from ready values, for callers that already hold all four dependencies.
   */
  public static GetLocalTrackedItemList newInstance(MobileApiUseCaseDeps deps,
      TrackedItemRepository repository, UserDeviceCache cache,
      GetTrackedListObservable observable) {
    return new GetLocalTrackedItemList(deps, repository, cache, observable);
  }
}
