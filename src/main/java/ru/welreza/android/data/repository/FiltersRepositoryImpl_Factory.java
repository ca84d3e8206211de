/*
 * Produces FiltersRepositoryImpl from providers of the filters data storage and the tracked item
 * account helper. create() and the constructor keep the providers unresolved. get() resolves
 * storage and then the account helper on each call and passes them to newInstance, which calls the
 * repository constructor.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper;
import ru.welreza.storage.FiltersDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FiltersRepositoryImpl_Factory implements Factory<FiltersRepositoryImpl> {
  private final Provider<FiltersDataStorage> storageProvider;

  /**
   * Held as a provider, so the account helper is requested from its binding on each get() call
   * rather than once when the factory is built.
   */
  private final Provider<TrackedItemAccountHelper> accountHelperProvider;

  public FiltersRepositoryImpl_Factory(Provider<FiltersDataStorage> storageProvider,
      Provider<TrackedItemAccountHelper> accountHelperProvider) {
    this.storageProvider = storageProvider;
    this.accountHelperProvider = accountHelperProvider;
  }

  @Override
  public FiltersRepositoryImpl get() {
    return newInstance(storageProvider.get(), accountHelperProvider.get());
  }

  public static FiltersRepositoryImpl_Factory create(
      Provider<FiltersDataStorage> storageProvider,
      Provider<TrackedItemAccountHelper> accountHelperProvider) {
    return new FiltersRepositoryImpl_Factory(storageProvider, accountHelperProvider);
  }

  public static FiltersRepositoryImpl newInstance(FiltersDataStorage storage,
      TrackedItemAccountHelper accountHelper) {
    return new FiltersRepositoryImpl(storage, accountHelper);
  }
}
