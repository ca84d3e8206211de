/*
 * Produces PostalCodeRepositoryImpl from providers of the postal code data storage and the postal
 * code mapper. create() wraps them, get() resolves storage and then the mapper on each call, and
 * newInstance builds the repository from the resolved pair.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.mapper.entity.pc.PostalCodeMapper;
import ru.welreza.storage.PostalCodeDataStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostalCodeRepositoryImpl_Factory implements Factory<PostalCodeRepositoryImpl> {
  private final Provider<PostalCodeDataStorage> storageProvider;

  private final Provider<PostalCodeMapper> mapperProvider;

  /**
   * Storing the providers defers creation of the storage and the mapper until get(); a null
   * provider only surfaces there, as a NullPointerException.
   */
  public PostalCodeRepositoryImpl_Factory(Provider<PostalCodeDataStorage> storageProvider,
      Provider<PostalCodeMapper> mapperProvider) {
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostalCodeRepositoryImpl get() {
    return newInstance(storageProvider.get(), mapperProvider.get());
  }

  public static PostalCodeRepositoryImpl_Factory create(
      Provider<PostalCodeDataStorage> storageProvider, Provider<PostalCodeMapper> mapperProvider) {
    return new PostalCodeRepositoryImpl_Factory(storageProvider, mapperProvider);
  }

  public static PostalCodeRepositoryImpl newInstance(PostalCodeDataStorage storage,
      PostalCodeMapper mapper) {
    return new PostalCodeRepositoryImpl(storage, mapper);
  }
}
