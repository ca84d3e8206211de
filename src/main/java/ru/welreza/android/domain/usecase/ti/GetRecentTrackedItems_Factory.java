/*
 * Dagger factory that creates a new GetRecentTrackedItems on each get() from six providers. The
 * constructor and create only keep the providers. get() reads one value from each provider and
 * passes them to newInstance, which calls the use case's constructor in the same parameter order,
 * with usersRepository third and deps fourth.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.observables.GetTrackedListObservable;
import ru.welreza.android.domain.usecase.observables.funcs.ResetPushTokenIfNecessary;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetRecentTrackedItems_Factory implements Factory<GetRecentTrackedItems> {
  /**
   * Kept for the factory's lifetime; every get() reads each provider once, so whether repositories
   * are shared across instances is decided by the bindings behind them.
   */
  private Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;

  private Provider<TrackedItemRepository> trackedItemRepositoryProvider;

  private Provider<UsersRepository> usersRepositoryProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  private Provider<GetTrackedListObservable> getTrackedListObservableProvider;

  /**
   * Supplies the last constructor argument, which the created use case runs after its load stream
   * completes.
   */
  private Provider<ResetPushTokenIfNecessary> resetPushTokenProvider;

  public GetRecentTrackedItems_Factory(
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<GetTrackedListObservable> getTrackedListObservableProvider,
      Provider<ResetPushTokenIfNecessary> resetPushTokenProvider) {
    this.trackedItemsRepositoryProvider = trackedItemsRepositoryProvider;
    this.trackedItemRepositoryProvider = trackedItemRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.depsProvider = depsProvider;
    this.getTrackedListObservableProvider = getTrackedListObservableProvider;
    this.resetPushTokenProvider = resetPushTokenProvider;
  }

  /**
   * Static counterpart of the constructor; it stores the providers without reading or checking
   * them.
   */
  public static GetRecentTrackedItems_Factory create(
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider,
      Provider<TrackedItemRepository> trackedItemRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider,
      Provider<GetTrackedListObservable> getTrackedListObservableProvider,
      Provider<ResetPushTokenIfNecessary> resetPushTokenProvider) {
    return new GetRecentTrackedItems_Factory(trackedItemsRepositoryProvider, trackedItemRepositoryProvider, usersRepositoryProvider, depsProvider, getTrackedListObservableProvider, resetPushTokenProvider);
  }

  /**
   * Builds from ready values and bypasses the providers; its parameter order must stay in step
   * with GetRecentTrackedItems' constructor and with get().
   */
  public static GetRecentTrackedItems newInstance(
      TrackedItemsRepository trackedItemsRepository,
          TrackedItemRepository trackedItemRepository,
          UsersRepository usersRepository,
          MobileApiUseCaseDeps deps,
          GetTrackedListObservable getTrackedListObservable,
          ResetPushTokenIfNecessary resetPushTokenIfNecessary) {
    return new GetRecentTrackedItems(trackedItemsRepository, trackedItemRepository, usersRepository, deps, getTrackedListObservable, resetPushTokenIfNecessary);
  }

  @Override
  public GetRecentTrackedItems get() {
    // Providers are called left to right, so any creation work behind them happens in declaration
    // order.
    return newInstance(trackedItemsRepositoryProvider.get(), trackedItemRepositoryProvider.get(), usersRepositoryProvider.get(), depsProvider.get(), getTrackedListObservableProvider.get(), resetPushTokenProvider.get());
  }
}
