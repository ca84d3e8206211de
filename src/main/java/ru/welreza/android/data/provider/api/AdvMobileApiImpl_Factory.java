/*
 * Builds AdvMobileApiImpl objects from four dependencies: a request executor, an advertisement
 * request factory, a network helper and a GetEUVByIdRequestFactory. The factory holds only
 * providers; get resolves them and newInstance constructs, so the same construction path serves
 * injection and direct calls with ready objects.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory;
import ru.welreza.android.data.http.request.factory.euv.GetEUVByIdRequestFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvMobileApiImpl_Factory implements Factory<AdvMobileApiImpl> {
  /**
   * Providers are kept rather than resolved values, so each get() sees whatever the provider
   * currently returns.
   */
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<AdvertisementRequestFactory> advertisementRequestFactoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<GetEUVByIdRequestFactory> euvRequestFactoryProvider;

  public AdvMobileApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<AdvertisementRequestFactory> advertisementRequestFactoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<GetEUVByIdRequestFactory> euvRequestFactoryProvider) {
    this.executorProvider = executorProvider;
    this.advertisementRequestFactoryProvider = advertisementRequestFactoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.euvRequestFactoryProvider = euvRequestFactoryProvider;
  }

  @Override
  public AdvMobileApiImpl get() {
    // Calls every provider once per invocation, left to right, and returns a new AdvMobileApiImpl;
    // no instance is retained between calls.
    return newInstance(executorProvider.get(), advertisementRequestFactoryProvider.get(), networkHelperProvider.get(), euvRequestFactoryProvider.get());
  }

  public static AdvMobileApiImpl_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<AdvertisementRequestFactory> advertisementRequestFactoryProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<GetEUVByIdRequestFactory> euvRequestFactoryProvider) {
    // Static entry point that only stores the given providers; none is invoked until get().
    return new AdvMobileApiImpl_Factory(executorProvider, advertisementRequestFactoryProvider, networkHelperProvider, euvRequestFactoryProvider);
  }

  public static AdvMobileApiImpl newInstance(MobileApiRequestExecutor executor,
      AdvertisementRequestFactory advertisementRequestFactory, NetworkHelper networkHelper,
      GetEUVByIdRequestFactory euvRequestFactory) {
    // Argument order here must match the AdvMobileApiImpl constructor: executor, advertisement
    // factory, network helper, then euvRequestFactory.
    return new AdvMobileApiImpl(executor, advertisementRequestFactory, networkHelper, euvRequestFactory);
  }
}
