/*
 * Dagger factory that builds a new SetTrackedItemViewed on each get() from a
 * TrackedItemsRepository provider and a MobileApiUseCaseDeps provider, read in that order and
 * passed to newInstance.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SetTrackedItemViewed_Factory implements Factory<SetTrackedItemViewed> {
  private Provider<TrackedItemsRepository> trackedItemsRepositoryProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  public SetTrackedItemViewed_Factory(
      Provider<TrackedItemsRepository> trackedItemsRepositoryProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.trackedItemsRepositoryProvider = trackedItemsRepositoryProvider;
    this.depsProvider = depsProvider;
  }

  /**
   * Builds from ready values; the repository comes before deps, following SetTrackedItemViewed's
   * constructor.
   */
  public static SetTrackedItemViewed newInstance(TrackedItemsRepository trackedItemsRepository,
      MobileApiUseCaseDeps deps) {
    return new SetTrackedItemViewed(trackedItemsRepository, deps);
  }

  @Override
  public SetTrackedItemViewed get() {
    // Reads each provider once per call, so sharing depends on the bindings.
    return newInstance(trackedItemsRepositoryProvider.get(), depsProvider.get());
  }
}
