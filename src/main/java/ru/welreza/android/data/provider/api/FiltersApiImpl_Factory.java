/*
 * Dagger factory for FiltersApiImpl, which needs a request executor, a filters request factory, a
 * network helper and a post office filters JSON mapper. The constructor is private, so instances
 * of this factory come only from create(). get() resolves the four providers and hands the results
 * to newInstance(), which calls the FiltersApiImpl constructor.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.FiltersRequestFactory;
import ru.welreza.android.data.mapper.json.po.PostOfficesFiltersJsonMapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FiltersApiImpl_Factory implements Factory<FiltersApiImpl> {
  // The provider fields are assigned only in the constructor and read only in get().
  private Provider<MobileApiRequestExecutor> executorProvider;

  private Provider<FiltersRequestFactory> requestFactoryProvider;

  private Provider<NetworkHelper> networkHelperProvider;

  private Provider<PostOfficesFiltersJsonMapper> mapperProvider;

  // Private, so callers must use create(), which forwards the same four providers unchanged.
  private FiltersApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<FiltersRequestFactory> requestFactoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PostOfficesFiltersJsonMapper> mapperProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.mapperProvider = mapperProvider;
  }

  public static FiltersApiImpl_Factory create(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<FiltersRequestFactory> requestFactoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<PostOfficesFiltersJsonMapper> mapperProvider) {
    return new FiltersApiImpl_Factory(executorProvider, requestFactoryProvider, networkHelperProvider, mapperProvider);
  }

  // Builds a new FiltersApiImpl on each call. It asks each provider for a value in the order
  // executor, request factory, network helper, mapper, which is the constructor's parameter order.
  @Override
  public FiltersApiImpl get() {
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), networkHelperProvider.get(), mapperProvider.get());
  }

  // Use this when the four dependencies are already at hand. It bypasses the providers entirely.
  public static FiltersApiImpl newInstance(MobileApiRequestExecutor executor,
      FiltersRequestFactory requestFactory,
      NetworkHelper networkHelper,
      PostOfficesFiltersJsonMapper mapper) {
    return new FiltersApiImpl(executor, requestFactory, networkHelper, mapper);
  }
}
