/*
 * Dagger factory for SendMailRepositoryOldImpl, which takes a SendPackageMobileApi and an
 * AddressSuggestMapper. create keeps the two providers, and each get reads both and passes them to
 * newInstance, which calls the constructor. Every get therefore returns a new repository built on
 * whatever instances the providers return.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.data.mapper.entity.sendpackage.AddressSuggestMapper;
import ru.welreza.android.data.provider.api.SendPackageMobileApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendMailRepositoryOldImpl_Factory implements Factory<SendMailRepositoryOldImpl> {
  private final Provider<SendPackageMobileApi> apiProvider;

  private final Provider<AddressSuggestMapper> mapperProvider;

  public SendMailRepositoryOldImpl_Factory(Provider<SendPackageMobileApi> apiProvider,
      Provider<AddressSuggestMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SendMailRepositoryOldImpl get() {
    // The API is fetched before the mapper, and both are resolved on each get, not when the
    // factory is created.
    return newInstance(apiProvider.get(), mapperProvider.get());
  }

  public static SendMailRepositoryOldImpl_Factory create(
      Provider<SendPackageMobileApi> apiProvider, Provider<AddressSuggestMapper> mapperProvider) {
    return new SendMailRepositoryOldImpl_Factory(apiProvider, mapperProvider);
  }

  public static SendMailRepositoryOldImpl newInstance(SendPackageMobileApi api,
      AddressSuggestMapper mapper) {
    return new SendMailRepositoryOldImpl(api, mapper);
  }
}
