/*
 * Builds TnVadCodeRepositoryImpl objects whose single dependency is a TnVadCodeApi taken from a
 * provider. create wraps the provider, and get resolves it for newInstance on every call.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.api.TnVadCodeApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TnVadCodeRepositoryImpl_Factory implements Factory<TnVadCodeRepositoryImpl> {
  private final Provider<TnVadCodeApi> apiProvider;

  public TnVadCodeRepositoryImpl_Factory(Provider<TnVadCodeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TnVadCodeRepositoryImpl get() {
    // The api is looked up again for each repository built, rather than captured once when the
    // factory is constructed.
    return newInstance(apiProvider.get());
  }

  public static TnVadCodeRepositoryImpl_Factory create(Provider<TnVadCodeApi> apiProvider) {
    return new TnVadCodeRepositoryImpl_Factory(apiProvider);
  }

  public static TnVadCodeRepositoryImpl newInstance(TnVadCodeApi api) {
    return new TnVadCodeRepositoryImpl(api);
  }
}
