/*
 * Dagger factory for SendPackageMobileApi, wiring it to a MobileApiRequestExecutor, a
 * SendMailRequestFactory, a JsonMapperKotlin and a NetworkHelper. create keeps the four providers,
 * and get reads each one and hands the values to newInstance, which calls the constructor in the
 * same order. get does not cache, so each call builds a new SendPackageMobileApi.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.SendMailRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendPackageMobileApi_Factory implements Factory<SendPackageMobileApi> {
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<SendMailRequestFactory> requestFactoryProvider;

  private final Provider<JsonMapperKotlin> jsonMapperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public SendPackageMobileApi_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<SendMailRequestFactory> requestFactoryProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public SendPackageMobileApi get() {
    // Providers are read in constructor order: executor, request factory, JSON mapper, network
    // helper. All four types differ, so passing them in the wrong order fails to compile rather
    // than building the API with mismatched dependencies.
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), jsonMapperProvider.get(), networkHelperProvider.get());
  }

  public static SendPackageMobileApi_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<SendMailRequestFactory> requestFactoryProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new SendPackageMobileApi_Factory(executorProvider, requestFactoryProvider, jsonMapperProvider, networkHelperProvider);
  }

  /**
   * Builds the API from ready values, bypassing the providers. Within this factory it is the only
   * place that calls the SendPackageMobileApi constructor.
   */
  public static SendPackageMobileApi newInstance(MobileApiRequestExecutor executor,
      SendMailRequestFactory requestFactory, JsonMapperKotlin jsonMapper,
      NetworkHelper networkHelper) {
    return new SendPackageMobileApi(executor, requestFactory, jsonMapper, networkHelper);
  }
}
