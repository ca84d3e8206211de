/*
 * Dagger factory that makes a new SearchCachedTrackedItems on each get() from four providers:
 * deps, the tracked-item repository, the users repository and a TrackedItemComparator. Here deps
 * comes first, matching that class's constructor order.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SearchCachedTrackedItems_Factory implements Factory<SearchCachedTrackedItems> {
  private Provider<BaseRxUseCaseDeps> depsProvider;

  private Provider<TrackedItemRepository> trackedItemRepositoryProvider;

  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<TrackedItemComparator> comparatorProvider;

  public SearchCachedTrackedItems_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TrackedItemComparator> comparatorProvider) {
    this.depsProvider = depsProvider;
    this.trackedItemRepositoryProvider = trackedItemRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.comparatorProvider = comparatorProvider;
  }

  /**
   * Static counterpart of the constructor; the providers are stored, not read or checked.
   */
  public static SearchCachedTrackedItems_Factory create(Provider<BaseRxUseCaseDeps> depsProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TrackedItemComparator> comparatorProvider) {
    return new SearchCachedTrackedItems_Factory(depsProvider, trackedItemRepositoryProvider, usersRepositoryProvider, comparatorProvider);
  }

  /**
   * Builds from ready values without providers; its parameter order must match
   * SearchCachedTrackedItems' constructor and the call in get().
   */
  public static SearchCachedTrackedItems newInstance(BaseRxUseCaseDeps deps,
      TrackedItemRepository trackedItemRepository, UsersRepository usersRepository,
      TrackedItemComparator comparator) {
    return new SearchCachedTrackedItems(deps, trackedItemRepository, usersRepository, comparator);
  }

  @Override
  public SearchCachedTrackedItems get() {
    // Each provider is read once per call, left to right, so whether instances are shared depends
    // on the bindings behind them.
    return newInstance(depsProvider.get(), trackedItemRepositoryProvider.get(), usersRepositoryProvider.get(), comparatorProvider.get());
  }
}
