/*
 * Dagger factory building ArchiveRepositoryImpl from an archive API and an UpdateTrackedItem use
 * case. get() resolves both providers on every call and passes them to newInstance, which invokes
 * the repository constructor. create() wraps a given provider pair in a new factory.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.ArchiveApi;
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArchiveRepositoryImpl_Factory implements Factory<ArchiveRepositoryImpl> {
  private final Provider<ArchiveApi> apiProvider;

  private final Provider<UpdateTrackedItem> updateTrackedItemProvider;

  public ArchiveRepositoryImpl_Factory(Provider<ArchiveApi> apiProvider,
      Provider<UpdateTrackedItem> updateTrackedItemProvider) {
    this.apiProvider = apiProvider;
    this.updateTrackedItemProvider = updateTrackedItemProvider;
  }

  @Override
  public ArchiveRepositoryImpl get() {
    // Each call yields a separate repository; whether the API or the use case is reused depends
    // only on their own providers.
    return newInstance(apiProvider.get(), updateTrackedItemProvider.get());
  }

  public static ArchiveRepositoryImpl_Factory create(Provider<ArchiveApi> apiProvider,
      Provider<UpdateTrackedItem> updateTrackedItemProvider) {
    return new ArchiveRepositoryImpl_Factory(apiProvider, updateTrackedItemProvider);
  }

  public static ArchiveRepositoryImpl newInstance(ArchiveApi api,
      UpdateTrackedItem updateTrackedItem) {
    return new ArchiveRepositoryImpl(api, updateTrackedItem);
  }
}
