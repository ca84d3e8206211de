/*
 * Creates TrackedItemDetailLocalTemporaryRepositoryImpl objects from a temporary tracked-item
 * detail storage and a TrackedItemAccountHelper, with no API or scheduler involved. create stores
 * the two providers. get resolves both on each call, and newInstance calls the constructor with
 * the storage first and the helper second.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper;
import ru.welreza.storage.TrackedItemDetailLocalTemporaryStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemDetailLocalTemporaryRepositoryImpl_Factory implements Factory<TrackedItemDetailLocalTemporaryRepositoryImpl> {
  /**
   * Kept unresolved, so the storage object is requested only when get runs.
   */
  private final Provider<TrackedItemDetailLocalTemporaryStorage> storageProvider;

  private final Provider<TrackedItemAccountHelper> helperProvider;

  public TrackedItemDetailLocalTemporaryRepositoryImpl_Factory(
      Provider<TrackedItemDetailLocalTemporaryStorage> storageProvider,
      Provider<TrackedItemAccountHelper> helperProvider) {
    this.storageProvider = storageProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public TrackedItemDetailLocalTemporaryRepositoryImpl get() {
    // Each call builds a new repository from freshly resolved dependencies, and the storage
    // provider is queried before the helper.
    return newInstance(storageProvider.get(), helperProvider.get());
  }

  public static TrackedItemDetailLocalTemporaryRepositoryImpl_Factory create(
      Provider<TrackedItemDetailLocalTemporaryStorage> storageProvider,
      Provider<TrackedItemAccountHelper> helperProvider) {
    return new TrackedItemDetailLocalTemporaryRepositoryImpl_Factory(storageProvider, helperProvider);
  }

  /**
   * Both dependencies are passed through unchanged, in constructor order.
   */
  public static TrackedItemDetailLocalTemporaryRepositoryImpl newInstance(
      TrackedItemDetailLocalTemporaryStorage storage, TrackedItemAccountHelper helper) {
    return new TrackedItemDetailLocalTemporaryRepositoryImpl(storage, helper);
  }
}
