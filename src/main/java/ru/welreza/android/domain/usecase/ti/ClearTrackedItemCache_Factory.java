/*
 * Dagger factory for ClearTrackedItemCache. The final providers are fixed at construction, and
 * each get() reads the deps first and the repository second, which matches the use case
 * constructor, then builds a new instance through newInstance.
 */
package ru.welreza.android.domain.usecase.ti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClearTrackedItemCache_Factory implements Factory<ClearTrackedItemCache> {
  private final Provider<BaseRxUseCaseDeps> depsProvider;

  private final Provider<TrackedItemsRepository> repositoryProvider;

  public ClearTrackedItemCache_Factory(Provider<BaseRxUseCaseDeps> depsProvider,
      Provider<TrackedItemsRepository> repositoryProvider) {
    this.depsProvider = depsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearTrackedItemCache get() {
    return newInstance(depsProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the two providers without reading them; nothing is resolved until get() is called.
   */
  public static ClearTrackedItemCache_Factory create(
      Provider<BaseRxUseCaseDeps> depsProvider,
      Provider<TrackedItemsRepository> repositoryProvider) {
    return new ClearTrackedItemCache_Factory(depsProvider, repositoryProvider);
  }

  /**
   * Builds directly from ready values, for callers that already hold both dependencies.
   */
  public static ClearTrackedItemCache newInstance(BaseRxUseCaseDeps deps,
      TrackedItemsRepository trackedItemsRepository) {
    return new ClearTrackedItemCache(deps, trackedItemsRepository);
  }
}
