/*
 * A Dagger Factory that builds PostalCodeCacheImpl from two providers, taking the disk storage and
 * the entity mapper from them each time get() runs.
 */
package ru.welreza.android.data.provider.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.PostalCodeEntity;
import ru.welreza.android.data.storage.PostalCodeDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.PostalCode;

public final class PostalCodeCacheImpl_Factory implements Factory<PostalCodeCacheImpl> {
  private final Provider<PostalCodeDiskStorage> postalCodeDiskStorageProvider;

  private final Provider<Mapper<PostalCodeEntity, PostalCode>> postalCodeEntityMapperProvider;

  public PostalCodeCacheImpl_Factory(
      Provider<PostalCodeDiskStorage> postalCodeDiskStorageProvider,
      Provider<Mapper<PostalCodeEntity, PostalCode>> postalCodeEntityMapperProvider) {
    // Asserts are checked only when assertions are enabled; otherwise a null provider fails later,
    // when get() calls it.
    assert postalCodeDiskStorageProvider != null;
    this.postalCodeDiskStorageProvider = postalCodeDiskStorageProvider;
    assert postalCodeEntityMapperProvider != null;
    this.postalCodeEntityMapperProvider = postalCodeEntityMapperProvider;
  }

  @Override
  public PostalCodeCacheImpl get() {
    // Creates a new PostalCodeCacheImpl on every call. Reuse of a single instance must come from
    // whatever holds this factory.
    return new PostalCodeCacheImpl(
        postalCodeDiskStorageProvider.get(), postalCodeEntityMapperProvider.get());
  }

  /**
   * A static shortcut for the constructor that returns the result as the Factory interface.
   */
  public static Factory<PostalCodeCacheImpl> create(
      Provider<PostalCodeDiskStorage> postalCodeDiskStorageProvider,
      Provider<Mapper<PostalCodeEntity, PostalCode>> postalCodeEntityMapperProvider) {
    return new PostalCodeCacheImpl_Factory(
        postalCodeDiskStorageProvider, postalCodeEntityMapperProvider);
  }
}
